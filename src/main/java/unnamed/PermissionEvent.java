package unnamed;

/** Posted when the storage permission flow has ended. */
public class PermissionEvent {
}
