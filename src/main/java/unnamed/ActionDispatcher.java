/*
 * Wraps a one-argument handler and a stored value as a no-argument function: invoke passes the
 * value to the handler and returns Unit. The kind picks the cast applied to the value: 0 for
 * AccountBinding, any other number for McpCustomConnector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    /**
     * Only 0 is matched in invoke; every other value takes the default branch.
     */
    public final int kind;
    public final Function1 handler;
    public final Object value;

    public ActionDispatcher(Function1 singleParamCallback, Object obj, int i) {
        this.kind = i;
        this.handler = singleParamCallback;
        this.value = obj;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        Function1 singleParamCallback = this.handler;
        switch (i) {
            case 0:
                singleParamCallback.invoke((AccountBinding) obj);
                return Unit.INSTANCE;
            default:
                singleParamCallback.invoke((McpCustomConnector) obj);
                return Unit.INSTANCE;
        }
    }
}
