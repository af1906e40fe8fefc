package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

/** Formats a byte as two lowercase hex digits. */
public final class ByteToHexFunction2 implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    // Masking with 255 maps negative bytes into 0 to 255, e.g. -1 gives ff.
    return String.format(
        "%02x",
        Arrays.copyOf(
            new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)},
            1));
  }
}
