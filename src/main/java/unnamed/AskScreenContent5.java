/*
 * Re-invokes the ask screen's loading indicator composable with the captured callback, modifier
 * and enabled flag whenever this two-argument function is called with a composer.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskScreenContent5 implements Function2 {
    public final int mode;
    public final Function0 onAction;
    public final Modifier state;
    public final boolean enabled;

    public AskScreenContent5(int mode, Function0 onAction, Modifier state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.onAction = onAction;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored; the saved mode, with its lowest bit set and passed
        // through updateChangedFlags, goes in as the changed flags.
        AskUiKt.AskLoadingIndicator(RecomposeScopeImplKt.updateChangedFlags(this.mode | 1), (Composer) obj, this.onAction, this.state, this.enabled);
        return Unit.INSTANCE;
    }
}
