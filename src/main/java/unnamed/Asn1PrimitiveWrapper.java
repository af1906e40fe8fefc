/*
 * Holds a settable DER sequence and hands it back as its ASN.1 primitive form.
 */
package unnamed;

public final class Asn1PrimitiveWrapper extends Asn1Object2 {
    public DerSequenceBase primitive;

    @Override
    public final Asn1Object toASN1Primitive() {
        return this.primitive;
    }
}
