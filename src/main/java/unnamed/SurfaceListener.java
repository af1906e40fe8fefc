/*
 * Declares listener interfaces for surfaces. A registrar extends the empty base listener and
 * registers a config on an executor. Its nested callback receives a ready Surface.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface SurfaceListener {
    interface SurfaceRegistrar extends SurfaceListener.BaseListener {
        interface SurfaceCallback {
            void onSurfaceReady(Surface surface);
        }
        void register(Executor executor, SurfaceConfig config);
    }

    interface BaseListener {}
}
