/*
 * A one-argument function that ignores any argument, null included, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpIntConsumer implements Function1 {

    // Ignores the value.
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
