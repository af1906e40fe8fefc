/*
 * Takes two Long arguments and returns Unit. Unboxing them makes a null or non-Long argument
 * throw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpLongBiFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Long) obj).longValue();
        ((Long) obj2).longValue();
        return Unit.INSTANCE;
    }
}
