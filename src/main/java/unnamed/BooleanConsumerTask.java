/*
 * Adapts a one-argument function into a call to a two-argument callback by binding a fixed
 * AgentPluginConnectionView as the first argument. Each input is cast to Boolean and null-checked
 * before the callback runs, and the call always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanConsumerTask implements Function1<Object, Object> {
    public final AgentPluginConnectionView target;
    public final Function2<AgentPluginConnectionView, Boolean, Unit> onValue;

    public BooleanConsumerTask(Function2<? super AgentPluginConnectionView, ? super Boolean, Unit> onValue, AgentPluginConnectionView target) {
        this.onValue = (Function2<AgentPluginConnectionView, Boolean, Unit>) onValue;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Boolean input throws ClassCastException here, and getClass() on the next line
        // throws NullPointerException for null, so onValue only ever receives a non-null Boolean.
        Boolean value = (Boolean) o;
        value.getClass();
        onValue.invoke(target, value);
        return Unit.INSTANCE;
    }
}
