/*
 * Passes the fixed value 2 to the given SurfaceView's setSurfaceLifecycle call.
 */
package unnamed;

import android.view.SurfaceView;

public final class SurfaceViewHelper {
    public static void setLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
