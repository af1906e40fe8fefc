/*
 * Holds 57 key bytes, either filled from a SecureRandom or copied from a caller's array.
 * computeDerivedKey hashes them to 114 bytes, turns those into a 57-byte scalar, computes and
 * encodes a point, and caches the resulting gff.
 */
package unnamed;

import java.security.SecureRandom;

public final class SeedKeyParameters extends ub2 {
   public final byte[] keyData = new byte[57];
   public gff derivedKey;

   public SeedKeyParameters(SecureRandom random) {
      super(true);
      random.nextBytes(this.keyData);
   }

   public SeedKeyParameters(byte[] bytes) {
      super(true);
      // Only arrays of exactly 57 bytes are accepted; the bytes are copied, so later changes to
      // the caller's array do not reach this object.
      if (bytes.length != 57) {
         Logger3.error("'buf' must have length 57");
         throw null;
      } else {
         System.arraycopy(bytes, 0, this.keyData, 0, 57);
      }
   }

   // Derives the key once from the seed bytes and caches it.
   public final gff computeDerivedKey() {
      synchronized (this.keyData) {
         if (this.derivedKey == null) {
            byte[] encoded = new byte[57];
            byte[] seed = this.keyData;
            kwr digest = new kwr(256);
            byte[] hash = new byte[114];
            digest.update(seed, 0, 57);
            digest.a(0, 114, hash);
            byte[] scalar = new byte[57];
            dff.p(hash, scalar);
            dff.a point = new dff.a();
            dff.r(point, scalar);
            if (dff.g(point, encoded) == 0) {
               throw new IllegalStateException();
            }

            this.derivedKey = new gff(encoded, 0);
         }

         return this.derivedKey;
      }
   }
}
