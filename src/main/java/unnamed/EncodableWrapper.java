/*
 * Gives its ASN.1 form by delegating to value, which must be set before conversion.
 */
package unnamed;

public final class EncodableWrapper extends Asn1Object2 {

    public AlgorithmIdentifierSequence value;

    @Override // unnamed.Asn1Object2
    public final Asn1Object toASN1Primitive() {
        return this.value.toASN1Primitive();
    }
}
