/*
 * Reports whether a gainmap decode workaround is needed, probing only on API 34
 * (UPSIDE_DOWN_CAKE); every other version returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

public final class GainmapWorkaround implements FlagSupplier {
    @Override // unnamed.FlagSupplier
    public final Object get() {
        boolean z = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // A failed hardware copy of an ALPHA_8 bitmap marks the workaround as needed.
            Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap copy = createBitmap.copy(Bitmap.Config.HARDWARE, false);
            // The source is recycled right after copying and the copy after logging, so the probe
            // leaves no bitmap behind.
            createBitmap.recycle();
            if (copy == null) {
                z = true;
            }
            // Level 2 is Log.VERBOSE, matching the Log.v call.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + z);
            }
            if (copy != null) {
                copy.recycle();
            }
        }
        return z;
    }
}
