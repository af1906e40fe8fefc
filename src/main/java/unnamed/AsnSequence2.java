/*
 * Two-element ASN.1 sequence holding an object identifier and its parameters, read from and
 * encoded back to an ASN1Sequence.
 */
package unnamed;

public final class AsnSequence2 extends ASN1Object {

    public ASN1ObjectIdentifier algorithm;

    public ASN1Encodable parameters;

    /**
     * Returns the argument unchanged if it is already this type; otherwise element 0 must be an
     * ASN1ObjectIdentifier, or the cast throws.
     */
    public static AsnSequence2 fromObject(ASN1Encodable w) {
        if (w instanceof AsnSequence2) {
            return (AsnSequence2) w;
        }
        if (w != null) {
            ASN1Sequence seqFixed = ASN1Sequence.getInstance(w);
            AsnSequence2 result = new AsnSequence2();
            result.algorithm = (ASN1ObjectIdentifier) seqFixed.getObjectAt(0);
            result.parameters = seqFixed.getObjectAt(1);
            return result;
        }
        // Null input is logged and yields null instead of throwing.
        Logger2.error("null value in getInstance()");
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // The identifier goes first and the parameters second, the same order fromObject reads
        // them in.
        ASN1EncodingVector v = new ASN1EncodingVector();
        v.add(this.algorithm);
        v.add(this.parameters);
        return new EncodedSequence(v);
    }
}
