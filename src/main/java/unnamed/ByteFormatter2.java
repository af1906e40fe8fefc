/*
 * Unboxes its argument as a Byte and returns the String.format result with that byte as the only
 * format argument.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class ByteFormatter2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Byte value = (Byte) obj;
        value.byteValue();
        return String.format("", Arrays.copyOf(new Object[]{value}, 1));
    }
}
