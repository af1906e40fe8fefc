package unnamed;

import android.graphics.Bitmap;
import android.graphics.Gainmap;

public final class GainmapFactory {

    /**
     * Builds a new Gainmap around the given bitmap on every call.
     */
    public static Gainmap createGainmap(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }
}
