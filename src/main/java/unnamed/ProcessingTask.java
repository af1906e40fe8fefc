/*
 * A Runnable that waits until no thread holds the event's lock, then passes the event on through
 * the dispatcher's player listener.
 */
package unnamed;

public final class ProcessingTask implements Runnable {
    public final PlayerEventDispatcher owner;
    public final PlayerEvent task;

    public ProcessingTask(PlayerEventDispatcher owner, PlayerEvent task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        PlayerEventDispatcher owner = this.owner;
        PlayerEvent task = this.task;
        // Waits until no other thread holds the task's lock.
        synchronized (task) {
        }
        // The listener is looked up from the dispatcher when the task runs, not captured when the
        // task is built.
        androidx.media3.exoplayer.d.a listener = owner.playerListener;
        int sdkVersion = BuildInfo.sdkInt;
        listener.this$0.s.u(task);
    }
}
