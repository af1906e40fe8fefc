/*
 * Collects bytes in a 4-byte buffer and passes each full buffer, or each 4-byte run of an input
 * array, to the subclass's processBlock. It counts every byte in totalLength. finish pads the
 * stream with 0x80 and zeros up to a 4-byte boundary, then calls the subclass hooks processLength
 * and processPadding in that order.
 */
package unnamed;

public abstract class BlockDigest implements ByteDigest, BlockLengthAware {
   /**
    * Holds the bytes of an unfinished 4-byte unit; after update or finish returns, bufferPos is
    * below its length.
    */
   public final byte[] buffer = new byte[4];
   public int bufferPos = 0;
   /**
    * Counts bytes passed to update, including the padding bytes that finish feeds through update.
    */
   public long totalLength;

    @Override
   public final void update(byte value) {
      int position = this.bufferPos;
      this.bufferPos = position + 1;
      byte[] buffer = this.buffer;
      buffer[position] = value;
      // A full unit is processed at once and the position goes back to 0, so the buffer is never
      // left full.
      if (this.bufferPos == buffer.length) {
         this.processBlock(0, buffer);
         this.bufferPos = 0;
      }

      ++this.totalLength;
   }

   public BlockDigest() {
   }

   public BlockDigest(BlockDigest other) {
      this.copyStateFrom(other);
   }

   public final void copyStateFrom(BlockDigest other) {
      // Copies the whole buffer, not only the first bufferPos bytes.
      byte[] otherBuffer = other.buffer;
      System.arraycopy(otherBuffer, 0, this.buffer, 0, otherBuffer.length);
      this.bufferPos = other.bufferPos;
      this.totalLength = other.totalLength;
   }

   public final void finish() {
      // The bit count is taken before padding because the padding bytes below also go through
      // update and raise totalLength. Example: after 5 bytes, bitLength is 40; 0x80 lands at
      // position 1, zeros fill positions 2 and 3, the unit is processed and bufferPos returns to
      // 0, ending the loop.
      long bitLength = this.totalLength << 3;
      this.update((byte)-128);

      while(this.bufferPos != 0) {
         this.update((byte)0);
      }

      this.processLength(bitLength);
      this.processPadding();
   }

   public abstract void processPadding();

   public abstract void processLength(long bitLength);

   public abstract void processBlock(int offset, byte[] input);

    @Override
   public final int getByteLength() {
      // Returns a fixed 64 that does not depend on the 4-byte buffer.
      return 64;
   }

   /**
    * Not final, so subclasses can extend it to clear their own state as well.
    */
   @Override
   public void reset() {
      this.totalLength = 0L;
      this.bufferPos = 0;

      for(int index = 0; index < this.buffer.length; ++index) {
         this.buffer[index] = 0;
      }

   }

    @Override
   public final void update(byte[] input, int offset, int length) {
      // A negative length is treated as zero.
      length = Math.max(0, length);
      int position = this.bufferPos;
      byte[] buffer = this.buffer;
      int consumed;
      byte next;
      // consumed counts the input bytes used to complete a partial buffer.
      if (position != 0) {
         // fill the partially used buffer first
         for(consumed = 0; consumed < length; ++consumed) {
            position = this.bufferPos;
            this.bufferPos = position + 1;
            next = input[consumed + offset];
            buffer[position] = next;
            if (this.bufferPos == buffer.length) {
               this.processBlock(0, buffer);
               this.bufferPos = 0;
               // Counts the byte just stored before leaving the loop. If the input runs out first,
               // consumed ends equal to length and the later loops do nothing.
               ++consumed;
               break;
            }
         }
      } else {
         consumed = 0;
      }

      // Rounds the remaining count down to a multiple of 4, because & -4 clears the low two bits.
      // Example: bufferPos 3 and length 10: one byte completes the buffer, so consumed is 1; 9 &
      // -4 is 8, so blockEnd is 9. Units at input offsets 1 and 5 go straight to processBlock, and
      // the last byte lands at buffer position 0.
      int blockEnd = (length - consumed & -4) + consumed;

      for(position = consumed; position < blockEnd; position += 4) {
         // Reads the 4 bytes directly from input at this offset, without copying them into the
         // buffer.
         this.processBlock(position + offset, input);
      }

      for(position = blockEnd; position < length; ++position) {
         buffer[this.bufferPos++] = input[position + offset];
      }

      // Adds the full requested length, whichever path each byte took.
      this.totalLength += (long)length;
   }
}
