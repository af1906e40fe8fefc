/*
 * Adapts a two-argument action to a one-argument callback that passes the fixed tool and the
 * received Boolean, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanActionInvoker implements Function1 {
    public final Function2 action;
    public final AgentTool tool;

    public BooleanActionInvoker(Function2 action, AgentTool tool) {
        this.action = action;
        this.tool = tool;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        ((java.lang.Boolean) obj).booleanValue();
        // The argument was already unboxed, so a null argument throws before action runs.
        action.invoke(tool, (java.lang.Boolean) obj);
        Unit unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
