/*
 * Formats one Byte as two uppercase hex digits.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class ByteToHexFunction implements Function1 {

    @Override
    public Object invoke(Object arg) {
        byte b = (Byte) arg;
        // Masking with 255 turns a negative byte such as -1 into 255, giving FF rather than a
        // sign-extended value.
        return String.format("%02X", Arrays.copyOf(new Object[]{ Integer.valueOf(b & 255) }, 1));
    }
}
