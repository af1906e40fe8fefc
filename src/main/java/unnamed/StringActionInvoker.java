/*
 * Adapts a Kotlin one-argument callback to the card binder. invoke casts its argument to String,
 * reports it as a failure with the flag false, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringActionInvoker implements Function1 {
    public final CardBinder handler;

    @Override
    public final Object invoke(final Object arg) {
        final String message = (String) arg;
        this.handler.notifyFailure(message, false);
        return Unit.INSTANCE;
    }

    public StringActionInvoker(final CardBinder handler) {
        this.handler = handler;
    }
}
