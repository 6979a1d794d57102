package work;

/**
 * Runs the work tasks handed to it.
 */
public interface WorkTaskExecutor {
    void execute(Runnable task);
}
