package unnamed;

/**
 * Holder for a task to run later
 */
public class TaskHolder {
    public Runnable task;

    public TaskHolder(Runnable task) {
        this.task = task;
    }
}
