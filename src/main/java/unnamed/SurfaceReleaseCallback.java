package unnamed;

import android.view.Surface;

/**
 * Releases a surface once the encoder no longer needs it.
 */
public final class SurfaceReleaseCallback implements ValueConsumer {
    public final VideoEncoderSession session;

    public SurfaceReleaseCallback(VideoEncoderSession videoEncoderSession) {
        this.session = videoEncoderSession;
    }

    @Override
    public final void accept(Object obj) {
        VideoParams.Result result = (VideoParams.Result) obj;
        // The log line identifies the surface only by its hash code.
        CameraLog.debug("VideoEncoderSession", "Surface can be closed: " + result.getSurface().hashCode());
        Surface surface = result.getSurface();
        VideoEncoderSession videoEncoderSession = this.session;
        // Identity comparison: only the surface the session currently holds as active goes through
        // the session, and clearing activeSurface first means a second callback for it takes the
        // else path.
        if (surface == videoEncoderSession.activeSurface) {
            videoEncoderSession.activeSurface = null;
            // Releases by token, then notifies the session.
            videoEncoderSession.releaser.release(videoEncoderSession.token);
            videoEncoderSession.onSurfaceReleased();
        }
        else {
            // Surfaces that are not the active one are released directly.
            surface.release();
        }
    }
}
