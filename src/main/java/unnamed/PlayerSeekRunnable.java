/*
 * Runnable that, when run, passes the stored query string to a call on the outer instance of the
 * player's listener.
 */
package unnamed;

public final class PlayerSeekRunnable implements Runnable {
    public final PlayerListenerHolder player;
    public final String query;

    public PlayerSeekRunnable(PlayerListenerHolder holder, String str) {
        this.player = holder;
        this.query = str;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.d.a aVar = this.player.listener;
        int i = BuildInfo.activity;
        aVar.this$0.s.J(this.query);
    }
}
