/*
 * Byte sink that forwards buffered bytes to an OutputStream; close and flush pass straight
 * through, and the timeout is checked before each write.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements ByteSink {

   public final OutputStream out;
   public final Timeout timeout;

   public OutputStreamSink(OutputStream out, Timeout timeout) {
      out.getClass();
      this.out = out;
      this.timeout = timeout;
   }

   @Override
   public void close() throws IOException {
      out.close();
   }

   @Override
   public void flush() throws IOException {
      out.flush();
   }

   @Override
   public Timeout timeout() {
      return timeout;
   }

   @Override
   public void write(Buffer paramBuffer, long totalBytesRead) throws IOException {
      paramBuffer.getClass();
      Util.checkOffsetAndCount(paramBuffer.size, 0L, totalBytesRead);
      // Each pass copies from the head segment only, at most what it holds. For example, a count
      // of 10000 with 8192 bytes in the head writes 8192, recycles that segment and writes 1808
      // from the next.
      while (totalBytesRead > 0L) {
         timeout.throwIfReached();
         Segment head = paramBuffer.head;
         head.getClass();
         int toCopy = (int) Math.min(totalBytesRead, head.limit - head.pos);
         byte[] data = head.data;
         int pos = head.pos;
         out.write(data, pos, toCopy);
         head.pos += toCopy;
         totalBytesRead -= toCopy;
         // The buffer size drops with each copy, so it stays equal to the bytes left in its
         // segments.
         paramBuffer.size -= toCopy;
         if (head.pos == head.limit) {
            paramBuffer.head = head.pop();
            SegmentPool.recycle(head);
         }
      }
   }

   public String toString() {
      return "sink(" + out + ")";
   }
}
