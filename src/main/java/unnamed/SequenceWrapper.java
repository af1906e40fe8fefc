/*
 * Asn1Parser whose sequence form lists the digest, the optional part and the nested object when
 * present, followed in every case by a tagged object.
 */
package unnamed;

public final class SequenceWrapper extends Asn1Parser {
    @Override
    public Asn1Object toAsn1Object() {
        return this;
    }

    @Override
    public DerSequenceBase toSequenceObject() {
        // The order of the adds fixes the element order. Null members are left out, so the
        // sequence holds one to four elements.
        Asn1EncodableSource vector = new Asn1EncodableSource(4);
        DigestAlgorithm digestAlgorithm = this.digest;
        if (digestAlgorithm != null) {
            vector.add(digestAlgorithm);
        }
        Asn1Optional optional = this.optional;
        if (optional != null) {
            vector.add(optional);
        }
        Asn1Object nested = this.nested;
        if (nested != null) {
            vector.add(nested.toAsn1Object());
        }
        // The first argument is true only for tag number 0, e.g. tagNo 0 gives (true, 0, extra)
        // and tagNo 2 gives (false, 2, extra).
        vector.add(new TaggedObject(tagNo == 0, tagNo, extra));
        return new AsnSequence(vector);
    }

    public SequenceWrapper(DigestAlgorithm digestAlgorithm, Asn1Optional optional, Asn1Object nested, int i, Asn1Object asn1Object) {
        super(digestAlgorithm, optional, nested, i, asn1Object);
    }

    public SequenceWrapper(DerSequenceBase sequence) {
        super(sequence);
    }
}
