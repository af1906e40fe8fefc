/*
 * Callback that casts its argument to GestureEvent, ignores it and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreCallback implements Function1 {
    @Override
    public final Object invoke(Object object) {
        GestureEvent event = (GestureEvent) object;
        return Unit.INSTANCE;
    }
}
