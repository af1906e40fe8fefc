/*
 * Composable lambda that draws TextWithIcon for one fixed tag string.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderAction implements Function2 {
    public final String tag;

    public ComposeRenderAction(String tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed equal 2, nothing changed and no recomposition is
        // forced, so the composer may skip to the group end instead of drawing.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AccountDetailsDialogKt.TextWithIcon(this.tag, null, false, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
