/*
 * Runnable that, when run, hands the stored event to the listener reached through the holder.
 */
package unnamed;

public final class PlayerEventRunnable implements Runnable {
    public final PlayerListenerHolder holder;
    public final PlayerEvent event;

    public PlayerEventRunnable(PlayerListenerHolder holder, PlayerEvent event) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public final void run() {
        // The listener is read from the holder at run time, not when this runnable is created.
        androidx.media3.exoplayer.d.a listener = this.holder.listener;
        int i = BuildInfo.SDK_INT;
        listener.this$0.s.E(this.event);
    }
}
