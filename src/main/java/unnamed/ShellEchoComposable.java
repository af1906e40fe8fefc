/*
 * Composable content for ShellEchoActivity: shows ShellEchoPage with the activity's
 * SearchViewModel2 and a callback that finishes the activity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.assistant.ShellEchoActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShellEchoComposable implements Function2 {
    public final ShellEchoActivity $tmp0;

    public ShellEchoComposable(ShellEchoActivity shellEchoActivity) {
        this.$tmp0 = shellEchoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = ShellEchoActivity.INITIAL_TAB;
        // Bits 0-1 of the flags equal to 2 mean nothing changed, so with intValue 2 the body may
        // be skipped when the composer allows it; bit 0 is passed as the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ShellEchoActivity shellEchoActivity = this.$tmp0;
            SearchViewModel2 searchViewModel2 = (SearchViewModel2) shellEchoActivity.viewModel$delegate.getValue();
            boolean changed = composer.changed(shellEchoActivity);
            Object objRememberedValue = composer.rememberedValue();
            // The finish callback is rebuilt only when the activity instance changes or nothing is
            // remembered yet, so recompositions reuse one lambda.
            if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = (Function0<Unit>) () -> {
                    shellEchoActivity.finish();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(objRememberedValue);
            }
            ShellEchoPageKt.ShellEchoPage(searchViewModel2, (Function0) objRememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
