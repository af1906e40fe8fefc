/*
 * ASN.1 primitive holding raw bytes, which it encodes under tag value 20 and exposes as text.
 * Equality and the hash code both go by byte content, so two instances with the same bytes match.
 */
package unnamed;

import java.io.IOException;

public final class BytesValue extends ASN1Primitive implements ASN1String {
   public byte[] bytes;

   @Override
   public final String getString() {
      return Strings.fromByteArray(this.bytes);
   }

   @Override
   public final boolean asn1Equals(ASN1Primitive other) {
      // Only another BytesValue can match, and the comparison is by content rather than identity.
      if (!(other instanceof BytesValue)) {
         return false;
      } else {
         return ByteArrays.areEqual(this.bytes, ((BytesValue)other).bytes);
      }
   }

   @Override
   public final int hashCode() {
      return ByteArrays.hash(this.bytes);
   }

   @Override
   public final void encode(ASN1OutputStream out) throws IOException {
      out.writeEncoded(20, this.bytes);
   }

   @Override
   public final int getSerializedSize() {
      // The size is computed from the current array, so it must match what encode writes with
      // writeEncoded.
      byte[] bytes = this.bytes;
      // Tag byte, length octets and contents.
      return LengthEncoding.sizeOf(bytes.length) + 1 + bytes.length;
   }

   @Override
   public final boolean hasPresence() {
      return false;
   }

   @Override
   public final String toString() {
      // Gives the same text as getString.
      return Strings.fromByteArray(this.bytes);
   }
}
