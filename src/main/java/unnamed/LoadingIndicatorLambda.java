/*
 * Composable that draws a progress indicator, sized and placed from the larger of the state's max
 * width and max height measured against a 24-unit base. When Compose reports nothing changed, the
 * group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class LoadingIndicatorLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DrawerLayoutState assetGeneratorNavSheetUIState = (DrawerLayoutState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        assetGeneratorNavSheetUIState.getClass();
        // When the caller supplied no change bits for the state, it is compared here: 4 marks it
        // changed and 2 unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(assetGeneratorNavSheetUIState) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            float w = assetGeneratorNavSheetUIState.getMaxWidth();
            float w2 = assetGeneratorNavSheetUIState.getMaxHeight();
            float coerceAtLeast = ((Dp) ComparableRanges.coerceAtLeast(new Dp(w), new Dp(w2))).value;
            float l = 1.0f;
            // The scale is the larger side divided by 24, and falls back to 1 for zero, negative,
            // infinite or NaN sides. For example, a side of 48 gives a scale of 2.
            if (Math.abs(coerceAtLeast) <= Float.MAX_VALUE && coerceAtLeast > 0) {
                l = coerceAtLeast / 24.0f;
            }
            // With scale 2, the indicator is 17.398 across and is offset by 37 - 8.699 = 28.301 on
            // both axes, so its centre lands at 18.5 times the scale, here 37.
            float f = 8.699f * l;
            Modifier b = assetGeneratorNavSheetUIState.align(ComposeUnits.size(Modifier.Companion, f), Alignment.Companion.getTopStart());
            float f2 = (18.5f * l) - (f / 2.0f);
            Modifier offsetModifier = Offsets.offset(b, f2, f2);
            LinearProgress.ProgressIndicator(f * 0.4f, 0, 0, 16, ColorResources_androidKt.colorResource(2131099762, composer, 0), ColorResources_androidKt.colorResource(android.R.color.transparent, composer, 0), composer, offsetModifier);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
