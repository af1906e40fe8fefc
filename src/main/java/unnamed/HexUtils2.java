/*
 * Static helpers that encode a short as four upper-case hex chars or write a byte as two hex bytes
 * to a stream, plus Modifier extensions that chain a draw-listener or offset element.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class HexUtils2 {
  public static final char[] hexChars = new char[]{
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
  };
  public static final byte[] hexBytes = new byte[]{
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
  };

  public static char[] toHexChars(short value) {
    // Takes the 4-bit groups from most to least significant; for example, 0x1A2F gives
    // '1','A','2','F'. The & 15 masks off sign extension for negative values.
    return new char[]{hexChars[value >> 12 & 15], hexChars[value >> 8 & 15], hexChars[value >> 4 & 15], hexChars[value & 15]};
  }

  public static final Modifier withDrawListener(Modifier $this$withDrawListener, Function1 listener) {
    return $this$withDrawListener.then(new DrawListenerElement(listener, new DrawListenerCallback(listener, 0)));
  }

  public static final Modifier withOffset(Modifier $this$withOffset, float x, float y) {
    return $this$withOffset.then(new OffsetElement(x, y, new OffsetSetter(x, y)));
  }

  /**
   * Flag bit 1 forces x to 0 and bit 2 forces y to 0, so flags 3 always gives withOffset(modifier,
   * 0, 0).
   */
  public static Modifier withOffsetOrDefault(Modifier modifier, float x, float y, int flags) {
    if ((flags & 1) != 0) {
      x = 0.0F;
    }

    if ((flags & 2) != 0) {
      y = 0.0F;
    }

    return withOffset(modifier, x, y);
  }

  public static void writeHexByte(byte b, OutputStream out) throws IOException {
    // Masking before the shift keeps the index in 0..15 even for negative bytes.
    out.write(hexBytes[(b & 240) >> 4]);
    out.write(hexBytes[b & 15]);
  }
}
