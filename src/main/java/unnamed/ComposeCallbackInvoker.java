/*
 * Function2 adapter that, when called with a Composer and an int, runs ArticleUiKt.articleScreen
 * again with the state and the three callbacks captured at construction. The int argument is
 * unboxed and otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeCallbackInvoker implements Function2 {
    public final BooleanStates state;
    public final Function1 callback;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ComposeCallbackInvoker(BooleanStates booleanStates, Function1 singleParamCallback, Function0 thunkCallback, Function0 thunkCallback2, int changed) {
        this.state = booleanStates;
        this.callback = singleParamCallback;
        this.firstAction = thunkCallback;
        this.secondAction = thunkCallback2;
    }

    @Override // unnamed.TwoParamCallback
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The changed argument is always updateChangedFlags(1), so bit 0 is set and the callee is
        // asked to run rather than skip.
        ArticleUiKt.articleScreen(this.state, this.callback, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
