/*
 * ComponentFactory whose get returns the field H of the held ExoPlayer object each time it is
 * called.
 */
package unnamed;

public final class PlaybackStateSupplier implements ComponentFactory {
    public final androidx.media3.exoplayer.e player;

    public PlaybackStateSupplier(androidx.media3.exoplayer.e eVar) {
        this.player = eVar;
    }

    @Override
    public final Object get() {
        return this.player.H;
    }
}
