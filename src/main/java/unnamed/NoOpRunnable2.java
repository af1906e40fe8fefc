package unnamed;

/**
 * Runnable whose run does nothing, for places that require a task.
 */
public final class NoOpRunnable2 implements Runnable {
    @Override
    public final void run() {
    }
}
