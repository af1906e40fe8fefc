/*
 * Composable content lambda that shows a text label for a CalendarType. The text comes from a
 * string resource chosen by the mode's ordinal, and its color comes from
 * DefaultPluginProvider.timedMeasure or from the ContentColorLocal value, depending on
 * useResourceColor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.StringResources_androidKt;

public final class LabelComposable2 implements Function3 {
    public final CalendarType mode;
    public final boolean useResourceColor;

    public LabelComposable2(CalendarType calendarType, boolean useResourceColor) {
        this.mode = calendarType;
        this.useResourceColor = useResourceColor;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        FloatFrameMapper floatFrameMapper = (FloatFrameMapper) scopeArg;
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        // The scope argument is only null-checked, and nothing else reads it.
        floatFrameMapper.getClass();
        // Masking with 17 tests bits 0 and 4. With changed = 16, the first argument is false and
        // bit 0 is 0, and when shouldExecute returns false, skipToGroupEnd passes over the whole
        // body.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {

            long c;
            // The value at the mode's ordinal in dialogThemeIds, read as a Number and converted to
            // int, is the resource id given to stringResource.
            String str =
                    StringResources_androidKt.stringResource(((Number) ScreenSizedDialogKt.dialogThemeIds.get(
                                    this.mode.ordinal()))
                            .intValue(), composer, 0);
            if (this.useResourceColor) {
                c = DefaultPluginProvider.timedMeasure(composer, 593739900, 2131099779, composer);
            } else {
                // startReplaceGroup and endReplaceGroup must stay paired around the consume call
                // so that the composer's group structure stays consistent across recompositions.
                composer.startReplaceGroup(593741610);
                c = ((ModifierChain) composer.consume(ContentColorLocal.key)).getValue();
                composer.endReplaceGroup();
            }
            ComposeUnits.text(str, null, c, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
