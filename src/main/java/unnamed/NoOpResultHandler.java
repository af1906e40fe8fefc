/*
 * Callback that accepts an Outcome.Entry, does nothing with it and returns Unit. The cast still
 * rejects any other argument type with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpResultHandler implements Function1 {

    @Override
    public final Object invoke(final Object o) {
        Outcome.Entry entry = (Outcome.Entry) o;
        return Unit.INSTANCE;
    }
}
