/*
 * Converts header and body into a DER sequence whose first element is header and whose second is
 * body.
 */
package unnamed;

public final class TwoFieldSequence
    extends Asn1Object {
    public Asn1Encodable body;
    public Asn1Identifier header;

    @Override
    public final Asn1Primitive toASN1Primitive() {
        ASN1EncodingVector aSN1EncodingVector = new ASN1EncodingVector();
        aSN1EncodingVector.add(this.header);
        aSN1EncodingVector.add(this.body);
        return new DerSequence(aSN1EncodingVector);
    }
}
