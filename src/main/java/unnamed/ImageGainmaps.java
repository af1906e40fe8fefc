/*
 * Gainmap helpers: a static check that delegates to Bitmap.hasGainmap, and an abstract type that
 * exposes gainmap metadata and a version number.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageGainmaps {

    public static final class GainmapSupport {
        public static boolean hasGainmap(Bitmap bitmapEffect) {
            return bitmapEffect.hasGainmap();
        }
    }

    public static abstract class GainmapMetadata {
        public abstract ProcessedImage getMetadata();

        public abstract int getVersion();
    }
}
