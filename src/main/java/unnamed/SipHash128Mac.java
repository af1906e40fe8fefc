/*
 * SipHash variant that produces a 16-byte tag. doFinal pads the last word and runs finalization
 * rounds twice, changing state between them to get two 64-bit halves. It then resets and writes
 * both halves little-endian. reset adjusts v1 after the base reset, so each new message starts
 * from that adjusted state.
 */
package unnamed;

public final class SipHash128Mac extends SipHash {
   public SipHash128Mac() {
   }

   public SipHash128Mac(int rounds) {
      super(rounds);
   }

   @Override
   public final long getOutputSize() throws DataLengthException, IllegalStateException {
      throw new UnsupportedOperationException("doFinal() is not supported");
   }

   @Override
   public final int doFinal(byte[] out, int outOffset) throws DataLengthException, IllegalStateException {
      long word = this.currentWord;
      // For 2 full words and 3 pending bytes, the length byte is (2*8+3) & 255 = 19. The shift of
      // (7-3)*8 + 8 = 40 bits moves the 3 pending bytes to the low 24 bits.
      int position = this.wordPosition;
      // Pad the last word and put the message length into its top byte.
      word = word >>> (7 - position << 3) >>> 8 | ((this.wordCount << 3) + position & 255L) << 56;
      this.currentWord = word;
      this.processMessageWord();
      // XORing 238 into v2 begins the first finalization.
      this.v2 ^= 238L;
      int rounds = this.finalizationRounds;
      this.applySipRounds(rounds);
      long v0 = this.v0;
      long v1 = this.v1;
      // The first half is the XOR of all four state words after the first finalization rounds.
      long first = v0 ^ v1 ^ this.v2 ^ this.v3;
      // XORing 221 into v1 before the second set of rounds makes the second half differ from the
      // first.
      this.v1 = v1 ^ 221L;
      this.applySipRounds(rounds);
      long second = this.v0;
      second = this.v1 ^ second ^ this.v2 ^ this.v3;
      // State is reset before the output is written, so the instance is ready for a new message
      // after doFinal.
      this.reset();
      Pack.longToLittleEndian(first, outOffset, out);
      Pack.longToLittleEndian(second, outOffset + 8, out);
      return 16;
   }

   @Override
   public final String getAlgorithmName() {
      StringBuilder builder = new StringBuilder();
      builder.append("");
      builder.append(this.compressionRounds);
      builder.append("-");
      builder.append(this.finalizationRounds);
      return builder.toString();
   }

   @Override
   public final int getMacSize() {
      return 16;
   }

   @Override
   public final void reset() {
      super.reset();
      // Runs after the base reset, so the reset inside doFinal also starts the next message from
      // this adjusted v1.
      this.v1 ^= 238L;
   }
}
