package unnamed;

/** Posted when the app restarts its launcher after a long stay in the background. */
public class RestartEvent {
}
