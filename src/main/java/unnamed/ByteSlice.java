/*
 * Pairs a byte array with a length, both stored as given.
 */
package unnamed;

public final class ByteSlice {
   public final byte[] bytes;
   public final int length;

   public ByteSlice(byte[] bytes, int length) {
      this.bytes = bytes;
      this.length = length;
   }
}
