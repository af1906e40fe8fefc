/*
 * Exposes an ASN.1 object whose primitive form comes entirely from the settable delegate field.
 */
package unnamed;

public final class Asn1Wrapper3 extends Asn1Object {
    public Asn1Encodable delegate;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return this.delegate.toASN1Primitive();
    }
}
