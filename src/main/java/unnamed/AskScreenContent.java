/*
 * Composable lambda that renders the ask screen by forwarding one view model and three callbacks
 * to showAskContent.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskScreenContent implements Function2 {

    public final AskViewModel2 viewModel;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;

    public AskScreenContent(AskViewModel2 askViewModel2, Function0 function05, Function0 function06, Function0 function07, int i) {
        this.viewModel = askViewModel2;
        this.onFirst = function05;
        this.onSecond = function06;
        this.onThird = function07;
    }

    /**
     * The incoming mask is only cast to Integer. showAskContent instead receives
     * updateChangedFlags(1), so it sees the same flags on every invocation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatSearchKt.showAskContent(this.viewModel, this.onFirst, this.onSecond, this.onThird, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
