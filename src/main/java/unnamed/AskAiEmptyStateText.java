/*
 * Composes one line of hint text: a string resource at typography.bodySize, in a resource colour
 * with copyAlpha 0.6, with no modifier. When shouldExecute declines, skipToGroupEnd keeps the text
 * composed before.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AskAiEmptyStateText
    implements Function2 {

    @Override
    public final Object invoke(Object composerArg,
                               Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String hint = StringResources_androidKt.stringResource(2132017810, composer, 0);
            long fontSize = AppDimensHolder.typography.bodySize;
            // copyAlpha with 0.6 is applied to the resource colour before text draws it; the
            // trailing integers go to ComposeUnits.text unchanged.
            ComposeUnits.text(hint, null, ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131100893, composer, 0), 0.6F), fontSize,
                          null, null, null, 0L, null, null,
                                        0L, 0, false, 0, 0,
                                        null, null, composer, 0, 0, 131058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
