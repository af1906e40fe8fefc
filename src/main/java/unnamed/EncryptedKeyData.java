/*
 * ASN.1 pairing of an octet string with an integer version that defaults to 12. fromObject parses
 * a sequence holding the octets first and an optional version second. toASN1Primitive writes it
 * back.
 */
package unnamed;

public final class EncryptedKeyData extends ASN1Object {
   public byte[] data;
   public int version;

   public EncryptedKeyData(byte[] bytes, int version) {
      this.data = ByteArrays.copyOf(bytes);
      this.version = version;
   }

   public static EncryptedKeyData fromObject(Object object) {
      if (object instanceof EncryptedKeyData) {
         return (EncryptedKeyData)object;
      }
      if (object != null) {
         ASN1Sequence sequence = ASN1Sequence.getInstance(object);
         EncryptedKeyData result = new EncryptedKeyData();
         result.data = ASN1OctetString.getInstance(sequence.getObjectAt(0)).getOctets();
         // Any size other than 2 leaves the version at 12; elements past the second are not read.
         if (sequence.size() == 2) {
            result.version = ASN1Integer.getInstance(sequence.getObjectAt(1)).getValue().intValue();
            return result;
         }
         // A missing version field means the default of 12.
         result.version = 12;
         return result;
      }
      return null;
   }

   @Override
   public final ASN1Primitive toASN1Primitive() {
      ASN1EncodingVector vector = new ASN1EncodingVector();
      vector.add(new DEROctetString(this.data));
      int version = this.version;
      // Omitting the default means version 12 encodes as a one-element sequence holding only the
      // octet string, and fromObject reads that back as 12.
      if (version != 12) {
         vector.add(new ASN1Integer(version));
      }

      return new DERSequence(vector);
   }

   /**
    * Leaves data null and version 0 until a caller such as fromObject fills them.
    */
   public EncryptedKeyData() {
   }
}
