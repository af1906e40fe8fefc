/*
 * Composable content lambda that draws one full-width box for a message. It takes the column scope
 * and composer from its arguments and extends a full-width modifier with the caller's modifier. It
 * then applies padding values 8, 8, 8 and 0, passes the stored top-padding value to
 * ComposeUnits.height, and hands the result with a resource color and the message to
 * HomeScheduleKt.background for the Box.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;

public final class BannerContent2 implements DrawScope2 {
    public final Modifier $modifier;
    public final float $topPadding;
    public final Message $message;

    public BannerContent2(Modifier modifier4, float f, Message message) {
        $modifier = modifier4;
        $topPadding = f;
        $message = message;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        final ColumnScope columnScope = (ColumnScope) object;
        final Composer composer = (Composer) object2;
        ((Integer) object3).getClass();
        // getClass on a null scope throws NullPointerException; the scope is not used otherwise.
        columnScope.getClass();
        // The caller's modifier is appended after the full-width rule, so it refines that width
        // rather than replacing it.
        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)
                .then($modifier);
        DurationSettings settings = ColorPalette.settings;

        BoxKt.Box(HomeScheduleKt.background(ComposeUnits.height(
                PaddingKt.paddingEdges(fillWidth, 8.0F, 8.0F, 8.0F, 0.0F, 8), $topPadding),
                ColorResources_androidKt.colorResource(2131099930, composer, 0), $message), composer, 0);

        return Unit.INSTANCE;
    }
}
