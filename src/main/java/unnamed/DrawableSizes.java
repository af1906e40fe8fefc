/*
 * Gives a drawable's width or height in pixels. It prefers the size of the bitmap behind a
 * BitmapDrawable and otherwise falls back to the drawable's intrinsic size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableSizes {
    public static final Bitmap.Config[] PREFERRED_CONFIGS = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
    public static final Bitmap.Config HARDWARE_CONFIG = Bitmap.Config.HARDWARE;

    public static final int getDrawableHeight(Drawable drawable) {
        Bitmap bitmap;
        BitmapDrawable bitmapDrawable;
        if (drawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) drawable;
        } else {
            bitmapDrawable = null;
        }
        // A BitmapDrawable whose getBitmap() returns null also falls back to the intrinsic size.
        // Android reports -1 for a drawable with no intrinsic size, and that value is returned
        // unchanged.
        return (bitmapDrawable == null || (bitmap = bitmapDrawable.getBitmap()) == null) ? drawable.getIntrinsicHeight() : bitmap.getHeight();
    }

    public static final int getDrawableWidth(Drawable drawable) {
        Bitmap bitmap;
        BitmapDrawable bitmapDrawable;
        if (drawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) drawable;
        } else {
            bitmapDrawable = null;
        }
        return (bitmapDrawable == null || (bitmap = bitmapDrawable.getBitmap()) == null) ? drawable.getIntrinsicWidth() : bitmap.getWidth();
    }
}
