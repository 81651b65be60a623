package unnamed;

/** A queue that runs what it is offered, of a class that the host app names in the core's start parameters. */
public interface RunnableQueue<E> {
    /** Whether the queue took the item. */
    boolean offer(E item);
}
