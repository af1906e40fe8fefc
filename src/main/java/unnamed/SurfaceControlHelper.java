/*
 * Static helper that asks an attached surface control to apply a transaction together with its
 * next draw.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class SurfaceControlHelper {
    public static void applyTransactionOnDraw(final AttachedSurfaceControl view, final SurfaceControl.Transaction transaction) {
        view.applyTransactionOnDraw(transaction);
    }
}
