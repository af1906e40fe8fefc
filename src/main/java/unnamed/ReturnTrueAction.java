/*
 * Wraps a callback so that running it always yields true, whatever the callback returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReturnTrueAction implements Function0 {
    public final Function0 action;

    public ReturnTrueAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return true;
    }
}
