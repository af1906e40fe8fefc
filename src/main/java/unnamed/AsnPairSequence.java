/*
 * Encodes the two values as a DER SEQUENCE, always first then second.
 */
package unnamed;

public final class AsnPairSequence extends Asn1Object2 {
    public Asn1Encodable first;
    public Asn1Encodable second;

    @Override // unnamed.Asn1Object2
    public final Asn1Object toASN1Primitive() {
        Asn1EncodableSource source = new Asn1EncodableSource(2);
        source.add(this.first);
        source.add(this.second);
        return new DerSequence(source);
    }
}
