/*
 * Re-runs OnboardingCard with the captured modifier and click handler when Compose calls it with a
 * Composer. The second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeInvoker4 implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $$changed;

    public ComposeInvoker4(Modifier $modifier, Function0 $onClick, int i) {
        this.$modifier = $modifier;
        this.$onClick = $onClick;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // The low bit is ORed into the captured flags before updateChangedFlags, so every re-run
        // passes a changed mask with bit 0 set instead of the raw captured value.
        OnboardingScreens.OnboardingCard(this.$modifier, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$$changed));
        return Unit.INSTANCE;
    }
}
