/*
 * Wraps a callback as a Function2 that, when invoked with a composer, renders AskEntryCard with
 * that callback.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableAction implements Function2 {
    public final Function0 action;

    public ComposableAction(int i, Function0 callback) {
        this.action = callback;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // The passed flags value is only type-checked; AskEntryCard always receives
        // updateChangedFlags(1), whatever the caller sent.
        AskComposablesKt.AskEntryCard(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
