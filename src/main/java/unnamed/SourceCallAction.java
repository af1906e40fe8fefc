/*
 * Wraps a CardBinder as a no-argument function; each invocation calls computeValue again and
 * returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SourceCallAction implements Function0 {
    public final CardBinder binder;

    public SourceCallAction(CardBinder cardBinder) {
        this.binder = cardBinder;
    }

    @Override
    public final Object invoke() {
        return this.binder.computeValue();
    }
}
