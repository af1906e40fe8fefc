/*
 * Output filter that counts every byte it passes on and tracks whether the last write was a
 * newline it added itself. This lets endLineIfNeeded add at most one newline in a row.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LineEndingOutputStream extends FilterOutputStream {
   public long bytesWritten;
   public boolean atLineStart;
   public static final byte[] CRLF = new byte[]{13, 10};
   public static final byte[] LF = new byte[]{10};

   public LineEndingOutputStream(OutputStream stream) {
      super(stream);
   }

   @Override
   public final void write(byte[] buffer, int offset, int length) throws IOException {
      // Any caller write clears the flag, even an empty one or one ending in a newline. So
      // endLineIfNeeded may still add another newline.
      this.atLineStart = false;
      this.out.write(buffer, offset, length);
      this.bytesWritten += (long)length;
   }

   public final void endLineIfNeeded() throws IOException {
      if (!this.atLineStart) {
         this.write(LF);
         // Set after the write because the write path clears the flag. Swapping these two lines
         // would leave the flag false.
         this.atLineStart = true;
      }

   }

   @Override
   public final void write(int value) throws IOException {
      this.atLineStart = false;
      this.out.write(value);
      ++this.bytesWritten;
   }
}
