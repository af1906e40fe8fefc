/*
 * An ASN.1 structure that encodes its fields as a DER sequence. The digest algorithm, element and
 * content are each added only when set, followed by a tagged object that is always present.
 */
package unnamed;

public final class TableRow extends Asn1Parser {
    public TableRow(DerSequenceBase derSequenceBase) {
        super(derSequenceBase);
    }

    /**
     * Both views return the object itself, so content.asPrimary() on a TableRow nests it
     * unchanged.
     */
    @Override
    public final Asn1Object asPrimary() {
        return this;
    }

    @Override
    public final Asn1Object asSecondary() {
        return this;
    }

    @Override
    public final DerSequenceBase build() {
        // Capacity 4 covers the most entries the sequence can hold: three optional fields plus the
        // tagged object.
        Asn1EncodableSource asn1EncodableSource = new Asn1EncodableSource(4);
        DigestAlgorithm digestAlgorithm = this.digestAlgorithm;
        if (digestAlgorithm != null) {
            asn1EncodableSource.add(digestAlgorithm);
        }
        Asn1Element asn1Element = this.element;
        if (asn1Element != null) {
            asn1EncodableSource.add(asn1Element);
        }
        Asn1Object asn1Object = this.content;
        if (asn1Object != null) {
            asn1EncodableSource.add(asn1Object.asPrimary());
        }
        // The first argument is true only when tagNumber is 0: tagNumber 0 gives (true, 0, value),
        // while 3 gives (false, 3, value).
        asn1EncodableSource.add(new TaggedObject(this.tagNumber == 0, this.tagNumber, this.taggedValue));
        return new DerSequence(asn1EncodableSource);
    }

    public TableRow(DigestAlgorithm digestAlgorithm, Asn1Element asn1Element, Asn1Object asn1Object, int i, Asn1Object asn1Object2) {
        super(digestAlgorithm, asn1Element, asn1Object, i, asn1Object2);
    }
}
