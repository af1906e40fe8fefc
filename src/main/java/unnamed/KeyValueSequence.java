/*
 * Encodes the two fields, first then second, into an ASN.1 encoding vector and wraps it as a fud
 * primitive.
 */
package unnamed;

public final class KeyValueSequence extends t2
{
    public etd first;
    public p2 second;
    
    @Override
    public final g3 toASN1Primitive() {
        final ASN1EncodingVector asn1EncodingVector = new ASN1EncodingVector();
        asn1EncodingVector.add(this.first);
        asn1EncodingVector.add(this.second);
        return new fud(asn1EncodingVector);
    }
}
