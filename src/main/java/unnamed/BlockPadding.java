package unnamed;

import java.security.SecureRandom;

public final class BlockPadding implements kp3 {
   public SecureRandom random;

   @Override
   public final int a(byte[] in) throws lfj {
      int counter = in[in.length - 1] & 255;
      if(counter > in.length) {
         throw new lfj("pad block corrupted");
      } else {
         return counter;
      }
   }

   @Override
   public final void b(SecureRandom random) throws IllegalArgumentException {
      this.random = random;
   }

   @Override
   public final int c(int index, byte[] output) {
      byte code = (byte)(output.length - index);

      // Fill with random bytes when a source is set, otherwise with zeros; the last byte holds the pad length.
      while(index < output.length - 1) {
         if(this.random == null) {
            output[index] = 0;
         } else {
            output[index] = (byte)this.random.nextInt();
         }

         ++index;
      }

      output[index] = code;
      return code;
   }
}
