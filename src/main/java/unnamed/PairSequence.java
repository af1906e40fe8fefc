/*
 * ASN.1 object that encodes its two fields as a two-element SEQUENCE. first is added before
 * second, so that is their encoded order.
 */
package unnamed;

public final class PairSequence extends Asn1Object {
    public Asn1Encodable first;
    public Asn1Encodable second;

    @Override
    public final Asn1Primitive toASN1Primitive() {
        ASN1EncodingVector aSN1EncodingVector = new ASN1EncodingVector();
        aSN1EncodingVector.add(this.first);
        aSN1EncodingVector.add(this.second);
        return new Asn1Sequence(aSN1EncodingVector);
    }
}
