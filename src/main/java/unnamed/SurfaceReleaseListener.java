/*
 * Consumer that takes a surface result, logs a debug line and then calls a() on the callback if
 * one was supplied. The argument must be a VideoParams.SurfaceResult, or the cast throws.
 */
package unnamed;

public final class SurfaceReleaseListener implements Consumer2 {
    public final androidx.camera.view.c.a callback;

    public SurfaceReleaseListener(SurfaceViewReleaseHandler surfaceViewImpl2) {
        callback = surfaceViewImpl2;
    }

    @Override
    public final void accept(Object o) {
        VideoParams.SurfaceResult event = (VideoParams.SurfaceResult) o;
        Logger5.debug("SurfaceViewImpl", "Safe to release surface.");
        androidx.camera.view.c.a listener = callback;
        if (listener != null) {
            ((SurfaceViewReleaseHandler) listener).a();
        }
    }
}
