package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class ImageOptionKeys {
    public static final k0g.b<cmx.a> DecoderKey;
    public static final k0g.b<Bitmap.Config> bitmapConfigKey;
    public static final k0g.b<ColorSpace> colorSpaceKey;
    public static final k0g.b<Boolean> allowRgb565Key;
    public static final k0g.b<androidx.lifecycle.h> lifecycleKey;
    public static final k0g.b<Boolean> allowHardwareKey;
    public static final k0g.b<Boolean> allowDisplayCropKey;

    public static final Bitmap.Config getBitmapConfig(wro options) {
        return l0g.b(options, bitmapConfigKey);
    }

    public static final ColorSpace getColorSpace(wro options) {
        return l0g.b(options, colorSpaceKey);
    }

    static {
        // Defaults: RGB565 and hardware allowed, display crop off; colour space and lifecycle
        // default to null, and the getters read these keys.
        DecoderKey = new k0g.b<>(cmx.a.a);
        bitmapConfigKey = new k0g.b<>(q3y.b);
        colorSpaceKey = new k0g.b<>((ColorSpace) null);
        allowRgb565Key = new k0g.b<>(Boolean.TRUE);
        lifecycleKey = new k0g.b<>((androidx.lifecycle.h) null);
        allowHardwareKey = new k0g.b<>(Boolean.TRUE);
        allowDisplayCropKey = new k0g.b<>(Boolean.FALSE);
    }
}
