/*
 * Holds parser state for a nested element stream: a stack of index-and-position entries, depth and
 * size counters, a timestamp and an 8-byte scratch buffer.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

public final class StreamParser2 {
   public MkvExtractor.ElementHandler outputFormat;
   public final ArrayDeque<Element2> stack = new ArrayDeque<>();
   public int depth;
   public int elementSize;
   public long timestamp;
   public final VarIntReader timer = new VarIntReader();
   public final byte[] scratch = new byte[8];

   // Reads length bytes and combines them as an unsigned big-endian value.
   public final long readBigEndianLong(ReadRequest input, int length) throws IOException {
      // length must not exceed 8, the size of scratch.
      input.readFully(this.scratch, 0, length);
      int index = 0;

      long value;
      for(value = 0L; index < length; ++index) {
         // For bytes 0x01 0x02 the value becomes 0x01, then 0x0102 = 258. Masking with 255 turns a
         // byte of 0xFF into 255 rather than -1.
         value = value << 8 | (long)(this.scratch[index] & 255);
      }

      return value;
   }

   public static final class Element2 {
      public final int index;
      public final long position;

      public Element2(int index, long position) {
         this.index = index;
         this.position = position;
      }
   }
}
