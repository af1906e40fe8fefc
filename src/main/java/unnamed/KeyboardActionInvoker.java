/*
 * Function2 taking a Composer and an Integer that calls HintBubble again with the captured actions
 * and modifier. This is the shape Compose uses to restart a composable's scope. Argument order
 * changes on the way: the flags come first in HintBubble, ahead of the composer.
 */
package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeyboardActionInvoker implements Function2 {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Modifier modifier;
    /**
     * ORing in 1 sets the lowest bit before updateChangedFlags adjusts the bits for the repeated
     * call.
     */
    public final int $changed;

    public KeyboardActionInvoker(int i, Function0 primaryAction, Function0 secondaryAction, Modifier modifier) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PrireLiaKeyboardContentKt.HintBubble(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), composer, this.primaryAction, this.secondaryAction, this.modifier);
        return Unit.INSTANCE;
    }
}
