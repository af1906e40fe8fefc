/*
 * RC5 block cipher on 16-byte blocks of two little-endian 64-bit words, mixed with XOR,
 * data-dependent rotations and additions of schedule words. init must run first: it sets the
 * direction and round count and expands the key into the schedule; each b call then encrypts or
 * decrypts one block from in to out.
 */
package unnamed;

public final class Rc564Engine implements jp3 {
   public int rounds;
   public long[] schedule;
   public boolean encrypting;

   // Reads a little-endian 64-bit word.
   public static long readWord(int offset, byte[] bytes) {
      long word = 0L;

      // Starting at the highest byte makes it the most significant; e.g. bytes 01 02 through 08
      // give 0x0807060504030201.
      for (int i = 7; i >= 0; i--) {
         word = (word << 8) + (bytes[i + offset] & 0xff);
      }

      return word;
   }

   public static long rotateLeft(long value, long shift) {
      // Only the low 6 bits count; for 0 the right shift is by 64, which Java reduces to 0, so
      // value comes back unchanged.
      long bits = shift & 63L;
      return value >>> (int)(64L - bits) | value << (int)bits;
   }

   // Writes a little-endian 64-bit word.
   public static void writeWord(long word, int offset, byte[] bytes) {
      for (int i = 0; i < 8; i++) {
         bytes[i + offset] = (byte)word;
         word >>>= 8;
      }
   }

   @Override
   public final int a() {
      // Block size in bytes, matching what b reads and writes.
      return 16;
   }

   @Override
   public final int b(int inOff, int outOff, byte[] in, byte[] out) {
      if (!this.encrypting) {
         long wordA = readWord(inOff, in);
         long wordB = readWord(inOff + 8, in);

         // Decryption undoes the rounds from last to first: subtract the schedule word, rotate
         // right by the other word's low 6 bits, XOR, then remove the initial whitening.
         for (int round = this.rounds; round >= 1; round--) {
            int index = round * 2;
            long diffB = wordB - this.schedule[index + 1];
            long shiftB = wordA & 63L;
            wordB = (diffB >>> (int)shiftB | diffB << (int)(64L - shiftB)) ^ wordA;
            long diffA = wordA - this.schedule[index];
            long shiftA = wordB & 63L;
            wordA = (diffA << (int)(64L - shiftA) | diffA >>> (int)shiftA) ^ wordB;
         }

         writeWord(wordA - this.schedule[0], outOff, out);
         writeWord(wordB - this.schedule[1], outOff + 8, out);
         return 16;
      }

      // Whitening with schedule[0] and schedule[1]; round r then adds schedule[2r] and
      // schedule[2r+1].
      long wordA = readWord(inOff, in) + this.schedule[0];
      long wordB = readWord(inOff + 8, in) + this.schedule[1];

      for (int round = 1; round <= this.rounds; round++) {
         long mixed = rotateLeft(wordA ^ wordB, wordB);
         int index = round * 2;
         wordA = mixed + this.schedule[index];
         wordB = rotateLeft(wordB ^ wordA, wordA) + this.schedule[index + 1];
      }

      writeWord(wordA, outOff, out);
      writeWord(wordB, outOff + 8, out);
      return 16;
   }

   @Override
   public final String getAlgorithmName() {
      return "RC5-64";
   }

   @Override
   public final void init(boolean encrypting, m6c parameters) {
      if (parameters instanceof hfq) {
         hfq rc5Parameters = (hfq)parameters;
         this.encrypting = encrypting;
         this.rounds = rc5Parameters.b;
         byte[] key = rc5Parameters.a;
         // Key bytes pack little-endian into words, rounding up; e.g. a 10-byte key gives 2 words,
         // with bytes 8 and 9 in the second.
         int keyWordCount = (key.length + 7) / 8;
         long[] keyWords = new long[keyWordCount];

         for (int i = 0; i != key.length; i++) {
            keyWords[i / 8] += (long)(key[i] & 255) << i % 8 * 8;
         }

         // RC5 key schedule constants P64 and Q64
         this.schedule = new long[(this.rounds + 1) * 2];
         this.schedule[0] = -5196783011329398165L;

         for (int i = 1; i < this.schedule.length; i++) {
            this.schedule[i] = this.schedule[i - 1] + -7046029254386353131L;
         }

         int iterations;
         if (keyWordCount > this.schedule.length) {
            iterations = keyWordCount * 3;
         } else {
            iterations = this.schedule.length * 3;
         }

         long mixA = 0L;
         long mixB = 0L;
         int scheduleIndex = 0;
         int keyIndex = 0;

         // Runs 3 × max(key words, schedule length) steps; e.g. 12 rounds and a 2-word key give 26
         // entries and 78 steps.
         for (int step = 0; step < iterations; step++) {
            mixA = rotateLeft(this.schedule[scheduleIndex] + mixA + mixB, 3L);
            this.schedule[scheduleIndex] = mixA;
            mixB = rotateLeft(keyWords[keyIndex] + mixA + mixB, mixB + mixA);
            keyWords[keyIndex] = mixB;
            scheduleIndex = (scheduleIndex + 1) % this.schedule.length;
            keyIndex = (keyIndex + 1) % keyWordCount;
         }

         return;
      }

      Logger3.error(Messages.format("invalid parameter passed to RC564 init - ", parameters));
   }

   @Override
   public final void reset() {
   }
}
