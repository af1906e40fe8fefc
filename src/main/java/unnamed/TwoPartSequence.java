/*
 * ASN.1 SEQUENCE of an algorithm identifier followed by a value whose content is kept lazily.
 * getInstance parses it from a two-element sequence, toASN1Primitive writes the same two elements
 * back in the same order, and getValueBytes decodes the stored content into an ASN.1 object.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class TwoPartSequence extends Asn1Object2 {
    public DerLazyContent value;
    public AlgorithmIdentifier algorithm;

    public TwoPartSequence(AlgorithmIdentifier algId, Asn1Encodable2 value) throws IOException {
        this.value = new DerLazyContent(value);
        this.algorithm = algId;
    }

    public TwoPartSequence(AlgorithmIdentifier algId, byte[] value) {
        this.value = new DerLazyContent(value, 0);
        this.algorithm = algId;
    }

    /**
     * Returns the argument itself when it is already this type; null gives null, and a sequence of
     * any size other than 2 gives null after its size is logged.
     */
    public static TwoPartSequence getInstance(Object o) {
        if (o instanceof TwoPartSequence) {
            return (TwoPartSequence) o;
        }
        if (o != null) {
            DerSequenceBase derSequence = DerSequenceBase.getInstance(o);
            TwoPartSequence twoPartSequence = new TwoPartSequence();
            if (derSequence.size() == 2) {
                Enumeration objects = derSequence.getObjects();
                // Elements are read by position: the first must be the algorithm and the second
                // the value.
                twoPartSequence.algorithm = AlgorithmIdentifier.getInstance(objects.nextElement());
                twoPartSequence.value = DerLazyContent.getInstance(objects.nextElement());
                return twoPartSequence;
            }
            Logger2.log(SequenceMessages.withSize(derSequence, new StringBuilder("Bad sequence size: ")));
        }
        return null;
    }

    public final Asn1Object getValueBytes() throws IOException {
        return Asn1Object.fromBytes(this.value.getContent());
    }

    @Override // unnamed.Asn1Object2
    public final Asn1Object toASN1Primitive() {
        Asn1EncodableSource asn1EncodableVector = new Asn1EncodableSource(2);
        asn1EncodableVector.add(this.algorithm);
        asn1EncodableVector.add(this.value);
        return new DerSequence(asn1EncodableVector);
    }

    public TwoPartSequence() {
    }
}
