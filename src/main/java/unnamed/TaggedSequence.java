/*
 * Maps an ASN.1 SEQUENCE to fields and back: a version, a key identifier, an algorithm identifier,
 * optional context-tagged [0] and [1] sets, and a set payload. The parsing constructor consumes
 * the elements in that order. toASN1Primitive emits them in a fixed order, with the tagged sets
 * before the payload and the same non-explicit tagging used when reading.
 */
package unnamed;

import java.util.Enumeration;

public final class TaggedSequence extends Asn1Object2 implements Asn1EncodableMarker {

    public Asn1IntegerValue version;
    public DerSetNode keyIdentifier;
    public AlgorithmId subject;
    public DerSetNode payload;
    public DerSetNode taggedOne;
    public DerSetNode taggedZero;

    public TaggedSequence() {
    }

    public TaggedSequence(DerSequenceBase sequence) {

        Enumeration elements = sequence.getObjects();

        // The first three elements are positional and cast without checks, so a sequence with
        // fewer than three elements, or with other types in those positions, throws.
        this.version = (Asn1IntegerValue) elements.nextElement();
        this.keyIdentifier = (DerSetNode) elements.nextElement();
        this.subject = AlgorithmId.getInstance(elements.nextElement());

        // For each trailing element, a tagged one fills taggedZero or taggedOne by its tag number
        // and any untagged one becomes the payload. A later element of the same kind replaces an
        // earlier one.
        while (elements.hasMoreElements()) {
            Asn1Object object = (Asn1Object) elements.nextElement();
            if (object instanceof TaggedAsn1Object) {
                TaggedAsn1Object att = (TaggedAsn1Object) object;
                switch (att.tagNo) {
                    case 0:
                        this.taggedZero = (DerSetNode) DerSetNode.TYPE.getContextInstance(att, false);
                        continue;
                    case 1:
                        this.taggedOne = (DerSetNode) DerSetNode.TYPE.getContextInstance(att, false);
                        continue;
                }

                // Any tag other than 0 or 1 is rejected through Logger2.fail.
                Logger2.fail(IndexedStrings.concatWithIndex(att.tagNo, "unknown tag value "));
                throw null;
            } else {
                this.payload = (DerSetNode) object;
            }
        }

    }

    @Override
    public final Asn1Object toASN1Primitive() {
        Asn1EncodableSource lus = new Asn1EncodableSource(6);

        lus.add(this.version);
        lus.add(this.keyIdentifier);
        lus.add(this.subject);

        // Null optional sets are omitted rather than written empty; the parser likewise leaves
        // them null when they are absent.
        if (this.taggedZero != null) {
            lus.add(new DerTagged(false, 0, this.taggedZero));
        }

        if (this.taggedOne != null) {
            lus.add(new DerTagged(false, 1, this.taggedOne));
        }

        lus.add(this.payload);

        return new DerSequence2(lus);
    }

}
