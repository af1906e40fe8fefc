/*
 * Callback that forwards one argument to two callbacks, first then second, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SequentialAction implements Function1 {

    public final Function1 firstAction;
    public final Function1 secondAction;

    public SequentialAction(Function1 firstAction, Function1 secondAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override // unnamed.SingleParamCallback
    public Object invoke(Object result) {
        // If the first callback throws, the second one is never invoked. Results from both are
        // discarded.
        this.firstAction.invoke(result);
        this.secondAction.invoke(result);
        return Unit.INSTANCE;
    }
}
