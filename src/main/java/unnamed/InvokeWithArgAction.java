/*
 * Adapts a one-argument function and a captured ConnectorState into a no-argument function: invoke
 * calls the function with the stored argument, drops its result and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Invokes a function with a ConnectorState argument. */
public final class InvokeWithArgAction implements Function0 {
    public final Function1 function;
    public final ConnectorState argument;

    public InvokeWithArgAction(Function1 function, ConnectorState argument) {
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        function.invoke(argument);
        return Unit.INSTANCE;
    }
}
