/*
 * Abstract base for a media3 player component. Subclasses create and release state holders, supply
 * a renderer factory, handle events and select tracks, while the base only keeps the player and
 * bandwidth meter references.
 */
package unnamed;

public abstract class PlayerRendererBase {
    public w03 bandwidthMeter;
    public androidx.media3.exoplayer.e player;

    public abstract cfx createStateHolder();

    public abstract androidx.media3.exoplayer.l.a getRendererFactory();

    public abstract void handleEvent(gf2 attributes);

    public abstract void release(cfx stateHolder);

    public abstract void releaseOutput(Object output);

    /**
     * Drops both references so they can be assigned again.
     */
    public void resetState() {
        this.player = null;
        this.bandwidthMeter = null;
    }

    public abstract efx selectTracks(androidx.media3.exoplayer.l[] rendererCapabilities, xex groups, qnl.b mediaPeriodId, ksw timeline) throws rvf;
}
