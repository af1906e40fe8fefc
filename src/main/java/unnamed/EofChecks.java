/*
 * Throws an EOFException that reports a DEF-length object's declared length and how far it falls
 * short.
 */
package unnamed;

import java.io.EOFException;

public final class EofChecks {
   public static void throwTruncated(int length, int missing) throws EOFException {
      throw new EOFException("DEF length " + length + " object truncated by " + missing);
   }
}
