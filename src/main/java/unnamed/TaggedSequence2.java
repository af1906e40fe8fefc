/*
 * Encodes version, algorithm and an optional extra as a DER sequence.
 */
package unnamed;

public final class TaggedSequence2 extends Asn1Object2 {
    public DigestAlgorithm version;
    public KeyData algorithm;
    public Asn1StreamParser extra;

    @Override
    public final Asn1Object toASN1Primitive() {
        Asn1EncodableSource aSN1EncodableVector = new Asn1EncodableSource(3);
        aSN1EncodableVector.add(this.version);
        aSN1EncodableVector.add(this.algorithm);
        Asn1StreamParser aSN1Object = this.extra;
        // When extra is null the sequence has two elements; otherwise a third element is added,
        // wrapped with tag number 0.
        if (aSN1Object != null) {
            aSN1EncodableVector.add(new ExplicitTaggedObject2(false, 0, aSN1Object));
        }
        return new DerSequenceObject(aSN1EncodableVector);
    }
}
