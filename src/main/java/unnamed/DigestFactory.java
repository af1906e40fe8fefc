/*
 * Static factories that return MessageDigest instances from the standard provider lookup. Each
 * call yields a new digest object with its own state. A NoSuchAlgorithmException is passed to
 * UncheckedExceptions.wrapAndThrow; the null after that call is returned only if it comes back
 * normally.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestFactory {
   public static MessageDigest getBlankDigest() {
      try {
         return MessageDigest.getInstance("");
      } catch (NoSuchAlgorithmException e) {
         UncheckedExceptions.wrapAndThrow(e);
         return null;
      }
   }

   public static MessageDigest getSha1Digest() {
      try {
         return MessageDigest.getInstance("SHA-1");
      } catch (NoSuchAlgorithmException e) {
         UncheckedExceptions.wrapAndThrow(e);
         return null;
      }
   }

   /**
    * A SHA-256 digest yields 32 bytes, while the SHA-1 digest above yields 20.
    */
   public static MessageDigest getSha256Digest() {
      try {
         return MessageDigest.getInstance("SHA-256");
      } catch (NoSuchAlgorithmException e) {
         UncheckedExceptions.wrapAndThrow(e);
         return null;
      }
   }
}
