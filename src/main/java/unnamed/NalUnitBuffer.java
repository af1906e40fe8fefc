package unnamed;

import java.util.Arrays;
import androidx.media3.common.util.Assertions;

/**
 * A buffer for collecting the bytes of NAL units of one expected type.
 */
public final class NalUnitBuffer {

   public final int expectedType;

   public byte[] buffer;

   public int length;

   public boolean active;

   public boolean complete;

   public void reset() {
      active = false;
      complete = false;
   }

   /**
    * Begins processing a new NAL unit of the provided type.
    *
    * @param type The type of the NAL unit to process. Only NAL units of the expected type
    * will be processed.
    */
   public void beginIfMatches(int type) {
      Assertions.checkState(!active);
      active = type == expectedType;
      // On a type mismatch the buffer stays inactive, so appends are ignored until the next begin.
      if (active) {
         // The first 3 bytes hold the start code prefix.
         length = 3;
         complete = false;
      }
   }

   public void appendBytes(int offset, int endOffset, byte[] data) {
      if (!active) {
         return;
      }
      int readLength = endOffset - offset;
      int capacity = buffer.length;
      if (capacity < length + readLength) {
         // Grows to twice the needed size, e.g. length 131 plus 10 bytes becomes 282.
         buffer = Arrays.copyOf(buffer, (length + readLength) * 2);
      }
      System.arraycopy(data, offset, buffer, length, readLength);
      length += readLength;
   }

   public boolean truncateBy(int amount) {
      if (!active) {
         return false;
      }
      // Drops amount bytes from the end and marks the unit complete; further appends are ignored.
      length -= amount;
      active = false;
      complete = true;
      return true;
   }

   public NalUnitBuffer(int expectedType) {
      this.expectedType = expectedType;
      // Room for 128 bytes after a 3-byte 00 00 01 prefix; bytes 0 and 1 are already zero.
      buffer = new byte[128 + 3];
      buffer[2] = 1;
   }
}
