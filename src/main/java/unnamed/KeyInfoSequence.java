/*
 * ASN.1 structure of two or three elements: an algorithm, an encodable parameters value and
 * optional extras. fromSequence reads them from a tagged object, and toASN1Primitive writes them
 * back as a DER sequence in the same order.
 */
package unnamed;

public final class KeyInfoSequence extends Asn1Object2 {
    public ghh algorithm;
    public Asn1Encodable parameters;
    public DerLazyContent extras;

    public static KeyInfoSequence fromSequence(Asn1TaggedObject asn1TaggedObject, boolean explicit) {
        DerSequenceBase parse = (DerSequenceBase) DerSequenceBase.PARSER.parse(asn1TaggedObject, explicit);
        if (parse != null) {
            DerSequenceBase seq = DerSequenceBase.getInstance(parse);
            KeyInfoSequence out = new KeyInfoSequence();
            // Any size other than 2 or 3 (for example 1 or 4) is reported through Asn1Errors and
            // returns null instead of a partially filled object.
            if (seq.size() != 2 && seq.size() != 3) {
                Asn1Errors.report(Asn1Utils.describe(seq, new StringBuilder("Bad sequence size: ")));
                return null;
            } else {
                out.algorithm = ghh.j(seq.getObjectAt(0));
                out.parameters = Asn1Encodable.getInstance(seq.getObjectAt(1));
                // With only two elements, extras stays null, and toASN1Primitive then leaves it
                // out.
                if (seq.size() == 3) {
                    out.extras = DerLazyContent.getInstance(seq.getObjectAt(2));
                }
                return out;
            }

        } else {
            // A null result from the parser is passed on as null.
            return null;
        }
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        // A capacity of 3 covers the largest form. Extras is appended last and only when set, so a
        // parsed two-element sequence encodes back to two elements.
        Asn1EncodableSource vector = new Asn1EncodableSource(3);
        vector.add(this.algorithm);
        vector.add(this.parameters);
        DerLazyContent derLazyContent = this.extras;
        if (derLazyContent != null) {
            vector.add(derLazyContent);
        }
        return new DerSequence(vector);
    }
}
