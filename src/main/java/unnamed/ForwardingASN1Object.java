/*
 * An ASN.1 choice wrapper that returns the primitive form of the object it wraps, whatever form
 * that object reports.
 */
package unnamed;

public final class ForwardingASN1Object extends Asn1Object2 implements Asn1Choice {
    public final Asn1Object2 delegate;

    public ForwardingASN1Object(Asn1Object asn1Object) {
        this.delegate = asn1Object;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        return this.delegate.toASN1Primitive();
    }
}
