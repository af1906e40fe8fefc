/*
 * A callback that calls the action with the opposite of the captured flag: enabled true passes
 * false. The flag never changes, so every call passes the same value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggledInvoker implements Function0 {
    public final Function1 action;
    public final boolean enabled;

    public ToggledInvoker(Function1 function1, boolean z) {
        this.action = function1;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.action;
        Boolean enabled = !this.enabled;
        function1.invoke(enabled);
        return Unit.INSTANCE;
    }
}
