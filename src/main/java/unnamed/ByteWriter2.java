/*
 * Serializes values into an in-memory byte buffer in big-endian order, and prefixes each byte
 * array with its length as a four-byte int.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public final class ByteWriter2 {

  public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

  /**
   * Writes the int high byte first; for example 258 becomes 00 00 01 02.
   */
  public final void writeInt(int value) {
    buffer.write((value >>> 24) & 0xFF);
    buffer.write((value >>> 16) & 0xFF);
    buffer.write((value >>> 8) & 0xFF);
    buffer.write(value & 0xFF);
  }

  /**
   * Uses the two's-complement bytes from toByteArray, so 255 is written as 00 00 00 02 followed by
   * 00 FF.
   */
  public final void writeBigInteger(BigInteger value) {
    writeBytes(value.toByteArray());
  }

  public final void writeBytes(byte[] output) {
    writeInt(output.length);

    try {
      buffer.write(output);
    } catch (IOException e) {
      // An IOException is logged and not rethrown.
      Logger3.logError(e.getMessage(), e);
    }
  }
}
