/*
 * Pairs a digest-algorithm header with a stream-parsed body and encodes them as a two-element DER
 * sequence, header first. It is built either from raw body bytes or by reading elements 0 and 1 of
 * an existing sequence.
 */
package unnamed;

public final class KeyedPayload extends Asn1Object2 {
    public final DigestAlgorithm header;
    public final Asn1StreamParser body;

    public KeyedPayload(DigestAlgorithm digestAlgorithm, byte[] bArr) {
        this.header = digestAlgorithm;
        this.body = new SequenceStreamParser(ByteInputs.wrap(bArr));
    }

    public KeyedPayload(DerSequenceBase aSN1Sequence) {
        this.header = DigestAlgorithm.getInstance(aSN1Sequence.getObjectAt(0));
        this.body = Asn1StreamParser.getInstance(aSN1Sequence.getObjectAt(1));
    }

    @Override
    public Asn1Object toASN1Primitive() {
        Asn1EncodableSource aSN1EncodableSource = new Asn1EncodableSource(2);
        aSN1EncodableSource.add(this.header);
        aSN1EncodableSource.add(this.body);
        return new DerSequence(aSN1EncodableSource);
    }
}
