/*
 * Runnable that calls o on the held player view whenever it runs, so the call can be handed to
 * anything that runs a Runnable.
 */
package unnamed;

public final class ControllerShowRunnable implements Runnable {
    public final androidx.media3.ui.c playerView;

    public ControllerShowRunnable(androidx.media3.ui.c playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void run() {
        this.playerView.o();
    }
}
