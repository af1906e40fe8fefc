package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker2 implements Function2 {
    public final TodoHistoryViewModel state;

    /**
     * Callback: onFirstAction.
     */
    public final Function1 onFirstAction;

    /**
     * Callback: onSecondAction.
     */
    public final Function1 onSecondAction;

    /**
     * Callback: onThirdAction.
     */
    public final Function0 onThirdAction;

    public ComposableInvoker2(TodoHistoryViewModel todoHistoryViewModel, Function1 singleParamCallback, Function1 singleParamCallback2, Function0 thunkCallback, int i) {
        this.state = todoHistoryViewModel;
        this.onFirstAction = singleParamCallback;
        this.onSecondAction = singleParamCallback2;
        this.onThirdAction = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are the fixed updateChangedFlags(1) rather than a stored value. The
        // two Function1 callbacks share a type, so swapping them here would compile and still wire
        // each action to the wrong callback.
        TodoHistoryComposables.TodoHistoryPage(this.state, this.onFirstAction, this.onSecondAction, this.onThirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
