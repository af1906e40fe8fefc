/*
 * ASN.1 value that wraps either tagged content or a stream parser and turns it into a DerTagged
 * object whose tag number records which of the two it holds.
 */
package unnamed;

public final class ExplicitTaggedObject extends Asn1Object2 implements TaggedEncodable {
    public final Asn1Object2 inner;

    public ExplicitTaggedObject(TaggedContent taggedContent) {
        inner = taggedContent;
    }

    public ExplicitTaggedObject(Asn1StreamParser asn1StreamParser) {
        inner = asn1StreamParser;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        Asn1Object2 value = inner;
        boolean isStreamParser = value instanceof Asn1StreamParser;
        // Tag 2 marks a stream parser and tag 1 anything else; the first DerTagged argument is
        // always true.
        int tag = 2;
        if (!isStreamParser) {
            tag = 1;
        }
        return new DerTagged(true, tag, value);
    }
}
