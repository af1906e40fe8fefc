/*
 * Adapts a two-argument callback into a one-argument Boolean callback by always supplying the
 * stored McpCustomConnector as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanForwarder implements Function1 {
    public final Function2 action;
    public final McpCustomConnector receiver;

    public BooleanForwarder(Function2 function2, McpCustomConnector mcpCustomConnector) {
        action = function2;
        receiver = mcpCustomConnector;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The argument must be a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        action.invoke(receiver, Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }
}
