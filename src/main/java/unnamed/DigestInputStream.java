/*
 * Input stream over a cipher stream that passes the bytes returned by both read methods into a
 * Digest as they are handed to the caller.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

import javax.crypto.CipherInputStream;

public final class DigestInputStream extends FilterInputStream {
   public final Digest digest;

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int read = this.in.read(buffer, offset, length);
      // Only the bytes actually read are hashed. A return of 0, or -1 at end of stream, adds
      // nothing.
      if (read > 0) {
         this.digest.update(buffer, offset, read);
      }

      return read;
   }

   public DigestInputStream(CipherInputStream stream, Digest digest) {
      super(stream);
      this.digest = digest;
   }

   @Override
   public final int read() throws IOException {
      int value = this.in.read();
      // A return of -1 marks end of stream and is not hashed. Any value from 0 to 255 is narrowed
      // to a byte before the update.
      if (value >= 0) {
         this.digest.update((byte)value);
      }

      return value;
   }
}
