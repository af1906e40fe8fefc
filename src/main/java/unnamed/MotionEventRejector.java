/*
 * Function that answers false for any argument, without reading it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MotionEventRejector implements Function1 {
    @Override
    public final Object invoke(Object p) {
        return Boolean.FALSE;
    }
}
