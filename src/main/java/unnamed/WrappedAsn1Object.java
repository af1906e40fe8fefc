/*
 * ASN.1 choice whose primitive form is that of its delegate, which must be set first.
 */
package unnamed;

public final class WrappedAsn1Object extends Asn1Object2 implements Asn1Choice {
	public Asn1Object2 delegate;

	@Override
	public final Asn1Object toASN1Primitive() {
		return this.delegate.toASN1Primitive();
	}
}
