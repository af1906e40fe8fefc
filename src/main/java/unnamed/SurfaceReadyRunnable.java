/*
 * Runnable that passes video parameters and a listener to the object in field f of the given
 * implementation, after calling that object's a(). If its flag g is set, it clears the flag,
 * releases the parameters, sets their completion to null and stops. Otherwise it stores the
 * parameters, listener and resolution and clears f. When b() then returns false, it logs and sets
 * the holder's fixed size to that resolution.
 */
package unnamed;

import android.util.Size;

public final class SurfaceReadyRunnable implements Runnable {
    public final androidx.camera.view.d implementation;
    public final VideoParams videoParams;
    public final SurfaceReadyListener listener;

    public SurfaceReadyRunnable(androidx.camera.view.d implementation, VideoParams videoParams, SurfaceReadyListener listener) {
        this.implementation = implementation;
        this.videoParams = videoParams;
        this.listener = listener;
    }

    @Override
    public final void run() {
        androidx.camera.view.d.a callback = this.implementation.f;
        callback.a();
        boolean closePending = callback.g;
        VideoParams videoParams = this.videoParams;
        // This branch never stores the new parameters or listener.
        if (closePending) {
            callback.g = false;
            videoParams.release();
            videoParams.completion.set(null);
            return;
        }
        callback.b = videoParams;
        callback.d = this.listener;
        Size size = videoParams.resolution;
        callback.a = size;
        callback.f = false;
        if (callback.b()) {
            return;
        }
        Logger5.debug("SurfaceViewImpl", "Wait for new Surface creation.");
        // Width and height come from videoParams.resolution.
        callback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
    }
}
