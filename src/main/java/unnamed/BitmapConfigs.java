/*
 * Reports whether a bitmap config is HARDWARE. Null or any other config gives false.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapConfigs {
    public static final boolean isHardware(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }
}
