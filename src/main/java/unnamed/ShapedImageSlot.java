/*
 * Composable slot that draws the captured image clipped by the shape modifier from dvu.d(66).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.glance.GlanceModifier;

public final class ShapedImageSlot implements Function3 {
    public final ImageModel image;

    public ShapedImageSlot(ImageModel image) {
        this.image = image;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        GlanceModifier shape = dvu.d(66.0F);
        // The scope and changed arguments are not used; the fixed flags 48 and 24 are passed as
        // they stand.
        ShapedImageKt.ShapedImage(image, null, shape, 0, null, composer, 48, 24);
        return Unit.INSTANCE;
    }
}
