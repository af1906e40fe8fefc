/*
 * Runs a one-argument callback with a bound string as a no-argument action, discarding the
 * callback's result and returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class InvokeWithStringAction implements Lambda0 {
    public final Lambda1 callback;
    public final String value;

    public InvokeWithStringAction(Lambda1 callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
