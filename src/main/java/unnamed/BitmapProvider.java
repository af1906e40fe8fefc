/*
 * Supplies a Bitmap on request and nests an empty Callback marker interface.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();

    interface Callback {
    }
}
