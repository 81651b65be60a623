package unnamed;

/** A request that waits in {@link PendingTaskHolder} until it is taken. */
public interface RequestHolder {
}
