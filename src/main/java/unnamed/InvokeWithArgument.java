/*
 * Zero-argument callback that binds a suggested schedule query to a one-argument action, so each
 * call passes that query and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgument implements Function0 {
    public final Function1 action;
    public final AgentScheduleSuggestedQuery query;

    public InvokeWithArgument(Function1 function1, AgentScheduleSuggestedQuery agentScheduleSuggestedQuery) {
        this.action = function1;
        this.query = agentScheduleSuggestedQuery;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.query);
        return Unit.INSTANCE;
    }
}
