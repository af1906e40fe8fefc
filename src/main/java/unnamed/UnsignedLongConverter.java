/*
 * Maps an i8j to a v7j that keeps only the low 32 bits of its a field, zero-extended. For example,
 * -1 becomes 4294967295.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnsignedLongConverter implements Function1 {
    @Override
    public Object invoke(Object input) {
        i8j event2 = (i8j) input;
        int lowBits = (int) (event2.a & 0xffffffffL);
        long value = lowBits & 0xffffffffL;
        return new v7j(value);
    }
}
