/*
 * Lazy-list item content that draws one full-width, padded box, clipped and filled with a colour
 * resource and a shared corner radius. The changed flags decide whether this pass redraws the box
 * or keeps the previous output.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ColumnContentComposable implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        // Bits 1–2 carry the scope's change state; when both are 0 the composer is asked, giving 4
        // if the scope changed or 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // Example: intValue 0 becomes 4 above, and 4 & 19 is 4, not 18, so the body runs; only 18,
        // an unchanged scope plus bit 16, skips.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            Modifier modifier = SizeKt.fillMaxWidth(ComposeUnits.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 36.0f, 7), 1.0f);
            // The radius is passed as the third and fourth corner values of the clip shape.
            float radius = AppDimens.shapes.cornerRadius;
            // Bottom corners rounded, padded box drawn with the surface colour
            BoxKt.Box(LazyItemScope.b(scope,
                    ComposeUnits.padding(ComposeUnits.padding(ComposeUnits.padding(ComposeUnits.background(ClipKt.clip(modifier, itr.d(0.0f, 0.0f, radius, radius, 3)), ColorResources_androidKt.colorResource(2131099795, composer, 0), RectangleShapeKt.getRectangleShape()),
                    20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 20.0f, 7), 0.0f, 8.0f, 0.0f, 0.0f, 13), null, 7), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
