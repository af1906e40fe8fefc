/*
 * Declares Coil Extras keys for image decode options, each with a default value, plus two readers.
 * ExtrasKt.getExtra returns the value an Options object carries for a key, or the key's default
 * when none was set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import androidx.lifecycle.Lifecycle;
import coil3.Extras;
import coil3.ExtrasKt;
import coil3.request.Options;
import coil3.transition.Transition;

public final class ImageOptionKeys {
    /**
     * The value type is Transition.Factory and the default is Transition.Factory.NONE.
     */
    public static final Extras.Key<Transition.Factory> DecoderKey;
    public static final Extras.Key<Bitmap.Config> bitmapConfigKey;
    public static final Extras.Key<ColorSpace> colorSpaceKey;
    public static final Extras.Key<Boolean> premultipliedAlphaKey;
    public static final Extras.Key<Lifecycle> lifecycleKey;
    public static final Extras.Key<Boolean> allowHardwareKey;
    public static final Extras.Key<Boolean> allowRgb565Key;

    /**
     * Returns the configured Bitmap.Config, or q3y.b when the options carry none.
     */
    public static final Bitmap.Config getBitmapConfig(Options options) {
        return ExtrasKt.getExtra(options, bitmapConfigKey);
    }

    /**
     * Returns null unless the options set a colour space explicitly.
     */
    public static final ColorSpace getColorSpace(Options options) {
        return ExtrasKt.getExtra(options, colorSpaceKey);
    }

    static {
        // Defaults: premultiplied alpha and hardware allowed, RGB565 off; colour space and lifecycle
        // default to null, and the getters read these keys.
        DecoderKey = new Extras.Key<>(Transition.Factory.NONE);
        // The default bitmap config is whatever q3y.b holds when this class initialises.
        bitmapConfigKey = new Extras.Key<>(q3y.b);
        colorSpaceKey = new Extras.Key<>((ColorSpace) null);
        premultipliedAlphaKey = new Extras.Key<>(Boolean.TRUE);
        lifecycleKey = new Extras.Key<>((Lifecycle) null);
        allowHardwareKey = new Extras.Key<>(Boolean.TRUE);
        allowRgb565Key = new Extras.Key<>(Boolean.FALSE);
    }
}
