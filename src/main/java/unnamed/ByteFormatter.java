/*
 * Function1 that passes its Byte argument as the only format argument to String.format; a null
 * argument throws at byteValue.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class ByteFormatter implements Function1 {
    public ByteFormatter() {
        super();
    }

    @Override
    public final Object invoke(Object o) {
        Object[] args = new Object[1];
        Byte value = (Byte) o;
        args[0] = value;
        value.byteValue();
        return String.format("", Arrays.copyOf(args, 1));
    }
}
