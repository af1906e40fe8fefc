/*
 * Binds one suggestion item to a one-argument action so it can run later as a no-argument
 * function; invoke passes the stored item and returns Unit, discarding the action's own result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgument2 implements Function0 {
    public final Function1 action;
    public final SuggestionItem argument;

    public InvokeWithArgument2(Function1 action, SuggestionItem argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
