/*
 * Resolves a color resource id to a packed Compose color during composition, using the context and
 * resources read from composition locals and the context's current theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;

public final class ColorResources {

    public static final long color(final int id, final Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> tempValue = TypedValueCache.TEMP_VALUE;
        // The theme is passed so theme-dependent colors resolve; ColorConversions.toColor converts
        // the resulting int.
        return ColorConversions.toColor(resources.getColor(id, theme));
    }
}
