/*
 * Converts between a generic ASN.1 sequence and a typed record of version, algorithm, key octets
 * and an optional extra sequence. getInstance reads the elements by position, and toASN1Primitive
 * writes them back in the same order.
 */
package unnamed;

public final class ContentInfoSequence extends Asn1Object2 {

  public AlgorithmId algorithm;
  public DerSequenceBase extra;
  public OctetData keyData;
  public VersionNumber version;

  public static ContentInfoSequence getInstance(Object obj) {
    if (obj instanceof ContentInfoSequence) {
      return (ContentInfoSequence)obj;
    }
    // Null input yields null; any other non-ContentInfoSequence object must parse as a sequence
    // with at least three elements in version, algorithm, key order.
    if (obj != null) {
      DerSequenceBase sequence = DerSequenceBase.getInstance(obj);
      ContentInfoSequence info = new ContentInfoSequence();
      info.version = VersionNumber.getInstance(sequence.getObjectAt(0));
      info.algorithm = AlgorithmId.getInstance(sequence.getObjectAt(1));
      info.keyData = (OctetData)sequence.getObjectAt(2);
      // A fourth element is read as an explicitly tagged sequence; its tag number is not checked.
      if (sequence.size() > 3) {
        info.extra = DerSequenceBase.fromTagged((TaggedEntry)sequence.getObjectAt(3), true);
      }
      return info;
    }
    return null;
  }

  @Override
  public final Asn1Object toASN1Primitive() {
    Asn1EncodableSource vector = new Asn1EncodableSource(4);
    vector.add(this.version);
    vector.add(this.algorithm);
    vector.add(this.keyData);
    DerSequenceBase extra = this.extra;
    if (extra != null) {
      // The extra sequence is written explicitly tagged with tag 0, which matches how getInstance
      // reads it back.
      DerTaggedObject derTaggedObject = new DerTaggedObject(true, 0, extra);
      vector.add(derTaggedObject);
    }
    DerSequence sequence = new DerSequence(vector);
    return sequence;
  }
}
