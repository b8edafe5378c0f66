package unnamed;

/** What a view stops when it goes away. */
public interface CancellableTask {
    void cancelTasks();
}
