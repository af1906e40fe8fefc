/*
 * Maps an Integer n to -n / 2, truncated toward zero: 5 gives -2 and -3 gives 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class HalfNegator implements Function1 {
    
    @Override
    public final Object invoke(Object p1) {
        return Integer.valueOf(
        -((Integer)p1).intValue() / 2);
    }
}
