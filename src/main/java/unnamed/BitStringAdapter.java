/*
 * Wraps an EcFieldElement as an ASN.1 value holding the element's big-integer form as fixed-length
 * bytes.
 */
package unnamed;

public final class BitStringAdapter extends Asn1Object2 {
    public final EcFieldElement bits;

    public BitStringAdapter(EcFieldElement ecFieldElement) {
        this.bits = ecFieldElement;
    }

    @Override // unnamed.Asn1Object2
    public final Asn1Object toASN1Primitive() {
        EcFieldElement ecFieldElement = this.bits;
        // The length rounds the bit count up to whole bytes, so 9 bits give (9+7)/8 = 2 bytes.
        byte[] bytes = BitUtils.toBytes((ecFieldElement.getBitLength() + 7) / 8, ecFieldElement.toBigInteger());
        return new SequenceStreamParser(bytes);
    }
}
