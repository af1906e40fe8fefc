/*
 * Passes each EditValue to the wrapped action only when the enabled flag fixed at construction is
 * true, and returns Unit either way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoker implements Function1 {
    public final boolean enabled;
    public final Function1 action;

    public ConditionalInvoker(Function1 function1, boolean z) {
        this.enabled = z;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        EditValue editValue = (EditValue) obj;
        // getClass() throws NullPointerException for a null argument, so null is rejected even
        // when enabled is false.
        editValue.getClass();
        if (this.enabled) {
            this.action.invoke(editValue);
        }
        return Unit.INSTANCE;
    }
}
