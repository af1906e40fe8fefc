/*
 * Defers a choice between two actions: invoke runs ifTrue when condition is set and ifFalse
 * otherwise, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    //== fields ==

    public final boolean condition;
    public final Function0 ifTrue;
    public final Function0 ifFalse;

    /**
     * condition comes last in the argument list although it is declared first among the fields.
     */
    public ConditionalAction(Function0 ifTrue, Function0 ifFalse, boolean condition) {
        this.condition = condition;
        this.ifTrue = ifTrue;
        this.ifFalse = ifFalse;
    }

    @Override
    public final Object invoke() {
        if (condition) {
            ifTrue.invoke();
        } else ifFalse.invoke();
        return Unit.INSTANCE;
    }
}
