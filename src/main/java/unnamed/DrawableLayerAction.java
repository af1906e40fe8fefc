/*
 * Composable restart block that renders the captured Drawable through
 * DrawableIcons.drawableContent.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawableLayerAction implements Function2 {
    public final DrawableIcons $renderer;
    public final Drawable $this_convertToSvgPath;

    public DrawableLayerAction(DrawableIcons drawableIcons, Drawable drawable, int i) {
        this.$renderer = drawableIcons;
        this.$this_convertToSvgPath = drawable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the fixed constant 49 rather than from the Integer argument,
        // which is only checked for null.
        this.$renderer.drawableContent(this.$this_convertToSvgPath, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
