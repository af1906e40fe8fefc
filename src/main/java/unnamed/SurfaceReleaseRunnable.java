/*
 * Clears the holder's surface and surfaceTexture fields after releasing them, so a second run
 * finds both null and does nothing.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Releases the holder's surface and texture, notifying its listeners first. */
public final class SurfaceReleaseRunnable implements Runnable {
    public final VideoSurface surfaceHolder;

    public SurfaceReleaseRunnable(VideoSurface holder) {
        this.surfaceHolder = holder;
    }

    @Override
    public void run() {
        VideoSurface holder = this.surfaceHolder;
        Surface surface = holder.surface;
        // Listeners are notified only when a Surface exists, and before either object is released,
        // so they hear of it while both are still valid.
        if (surface != null) {
            for (VideoSurface.Listener listener : holder.listeners) {
                listener.onSurfaceReleased();
            }
        }
        SurfaceTexture texture = holder.surfaceTexture;
        if (texture != null) {
            texture.release();
        }
        if (surface != null) {
            surface.release();
        }
        // Both fields are nulled even if only one object existed, which leaves the holder fully
        // empty.
        holder.surfaceTexture = null;
        holder.surface = null;
    }
}
