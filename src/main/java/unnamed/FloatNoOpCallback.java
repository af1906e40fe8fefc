/*
 * Unboxes a Float argument, failing on null or another type, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class FloatNoOpCallback implements Lambda1 {
    @Override
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        return Unit.INSTANCE;
    }
}
