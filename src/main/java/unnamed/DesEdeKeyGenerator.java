/*
 * Produces Triple DES key bytes: initialize fixes the byte length from a bit size, and
 * generateBytes draws random bytes, forces odd parity and rejects weak or invalid keys, giving up
 * after 20 draws.
 */
package unnamed;

public final class DesEdeKeyGenerator extends DesKeyGenerator {

   @Override
   public byte[] generateBytes() {
      int length = this.keySize;
      byte[] res = new byte[length];
      int k = 0;
      int attempts = 0;
      generate:
      while (true) {
         this.random.nextBytes(res);
         DesedeKeyChecks.setOddParity(res);
         // The count is checked before the weak and valid tests, so the 20th draw skips them here
         // and is judged only by the final check below, which returns null if it fails.
         if (++attempts >= 20) {
            break;
         }
         for (int j = 0; j < length; j += 8) {
            if (DesedeKeyChecks.isWeakKeyAt(j, res)) {
               continue generate;
            }
         }
         if (DesedeKeyChecks.isValidKey(res)) {
            break;
         }
      }
      // checks the last generated key once more
      while (true) {
         if (k >= length) {
            if (DesedeKeyChecks.isValidKey(res)) {
               return res;
            }
            break;
         }
         if (DesedeKeyChecks.isWeakKeyAt(k, res)) {
            break;
         }
         k += 8;
      }
      CoroutineErrors.report("Unable to generate DES-EDE key");
      return null;
   }

   @Override
   public void initialize(KeyGenParams params) {
      random = params.random;
      // Bits round up to whole bytes: 168 gives 21 and becomes 24, 112 gives 14 and becomes 16, 0
      // becomes 24; sizes other than 16 and 24 are kept after a log line.
      int size = (params.keySize + 7) / 8;
      this.keySize = size;
      if (size != 0 && size != 21) {
         if (size == 14) {
            this.keySize = 16;
         } else if (size != 24 && size != 16) {
            Logger2.log("DESede key must be 192 or 128 bits long.");
         }

      } else {
         this.keySize = 24;
      }
   }
}
