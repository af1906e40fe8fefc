/*
 * Pool that keeps nothing: handed-back bitmaps are recycled, every request allocates a new Bitmap,
 * and the two other hooks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class NoOpBitmapPool implements pn3 {
    @Override
    public void d(Bitmap bitmap) {
        // The caller must not touch the bitmap after handing it in, because recycle frees it at
        // once.
        bitmap.recycle();
    }

    @Override
    public final Bitmap c(int width, int height) {
        return e(width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public final Bitmap e(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void b() {
        // Do nothing.
    }

    @Override
    public final void a(int level) {
        // Do nothing.
    }
}
