/*
 * Contract for turning a BitmapSource into an Android Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapDecoder {
    Bitmap decode(BitmapSource source);
}
