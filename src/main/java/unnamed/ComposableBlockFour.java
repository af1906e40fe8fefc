/*
 * Body of a composable lambda that draws one labeled arrow, using a string resource and the
 * primary_500 color, or skips when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;
import com.lorleto.prirelia.R;

public final class ComposableBlockFour implements Function3 {
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Scope2 scope = (Scope2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The first argument is false only when the bits under mask 17 equal 16: changed = 16
        // gives false, while changed = 0 or 17 gives true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            NoteDrawerUi.labeledArrow(UnitDelegate.stringResource(R.string.card_wifi_debug_btn, composer), ColorResources_androidKt.colorResource(R.color.primary_500, composer, 0), false, composer, 0, 4);
        } else {
            // Skipping keeps the group's previously emitted content instead of redrawing it.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
