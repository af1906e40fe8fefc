/*
 * Wraps a byte array as a g3 value whose text form, equality and hash all come from the array
 * contents. It writes itself by handing tag 18 and the bytes to the c3 writer, and j() reports the
 * size of that encoding.
 */
package unnamed;

import java.io.IOException;

public final class ByteStringValue extends g3 implements OctetStringLike {
   public final byte[] bytes;

   public ByteStringValue(byte[] bytes) {
      // The caller's array is kept as is, so later changes to it also change this value's text,
      // equality and hash.
      this.bytes = bytes;
   }

   @Override
   public final String getString() {
      return ByteEncoder.encode(this.bytes);
   }

   @Override
   public final boolean h(g3 other) {
      if (!(other instanceof ByteStringValue)) {
         return false;
      } else {
         byte[] otherBytes = ((ByteStringValue)other).bytes;
         return ByteArrays.areEqual(this.bytes, otherBytes);
      }
   }

   @Override
   public final void i(c3 out) throws IOException {
      byte[] bytes = this.bytes;
      out.d(18, bytes);
   }

   @Override
   public final int j() {
      byte[] bytes = this.bytes;
      int length = bytes.length;
      // The size is the length octets, plus one tag byte, plus the content. For example, a 5-byte
      // array whose length fits in one octet gives 1 + 1 + 5 = 7.
      return DerLength.sizeOf(length) + 1 + bytes.length;
   }

   @Override
   public final int hashCode() {
      return ByteArrays.hash(this.bytes);
   }

   @Override
   public final boolean l() {
      return false;
   }

   @Override
   public final String toString() {
      return ByteEncoder.encode(this.bytes);
   }
}
