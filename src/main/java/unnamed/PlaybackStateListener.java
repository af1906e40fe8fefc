package unnamed;

/**
 * Event callback that passes a value read from the player's O field to onPlayerStateChanged of
 * each receiver it is called with.
 */
public final class PlaybackStateListener implements EventHub.Listener {

    public final androidx.media3.exoplayer.d player;

    public PlaybackStateListener(androidx.media3.exoplayer.d player) {
        this.player = player;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerApi.Receiver receiver = (PlayerApi.Receiver) obj;
        // The field is read at call time, so each receiver gets the value current when it is
        // dispatched.
        receiver.onPlayerStateChanged(this.player.O);
    }
}
