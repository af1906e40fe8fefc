/*
 * Forwards each Surface given to onSurfaceReady straight to the wrapped VideoRecorder's
 * setSurface, adding no state or checks of its own.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceCallbackAdapter implements SurfaceListener.SurfaceRegistrar.SurfaceCallback{
    public final VideoRecorder recorder;
    public SurfaceCallbackAdapter(VideoRecorder recorder) {
        this.recorder = recorder;
    }
    @Override
    public final void onSurfaceReady(Surface surface) {
        this.recorder.setSurface(surface);
    }
}
