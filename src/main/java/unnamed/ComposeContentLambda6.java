/*
 * Composable content lambda that renders the help instructions and ignores both the composer's
 * changed argument and its incoming flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentLambda6 implements Function2 {

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The value 1 is passed through updateChangedFlags in place of the caller's changed value.
        ComposeScreens.HelpInstructions(RecomposeScopeImplKt.updateChangedFlags(1), c);
        return Unit.INSTANCE;
    }
}
