/*
 * ASN.1 form of an RSA public key: a SEQUENCE of two INTEGERs, modulus then public exponent.
 * fromSequence parses that form into a new instance, and toASN1Primitive encodes the fields back
 * as a DER sequence in the same order.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class RsaPublicKey extends ASN1Object
{
    public BigInteger modulus;
    public BigInteger publicExponent;
    
    public RsaPublicKey(final BigInteger modulus, final BigInteger publicExponent) {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }
    
    public static RsaPublicKey fromSequence(final ASN1Primitive asn1Primitive) {
        // Null input returns null without reporting anything.
        if (asn1Primitive != null) {
            final ASN1Sequence s = ASN1Sequence.getInstance(asn1Primitive);
            final RsaPublicKey rsaPublicKey = new RsaPublicKey();
            // Only a sequence of exactly two elements is accepted; any other size is reported
            // through Logger3.reportError with the size appended.
            if (s.size() == 2) {
                final Enumeration u = s.getObjects();
                // Elements are read in encoding order, so the first INTEGER is the modulus and the
                // second the exponent.
                rsaPublicKey.modulus = ASN1Integer.getInstance(u.nextElement()).getValue();
                rsaPublicKey.publicExponent = ASN1Integer.getInstance(u.nextElement()).getValue();
                return rsaPublicKey;
            }
            Logger3.reportError(SizeAppender.appendSize(s, new StringBuilder("Bad sequence size: ")));
        }
        return null;
    }
    
    @Override
    public final ASN1Primitive toASN1Primitive() {
        final ASN1EncodingVector vector = new ASN1EncodingVector();
        vector.add(new ASN1Integer(this.modulus));
        vector.add(new ASN1Integer(this.publicExponent));
        return new DERSequence(vector);
    }
    
    /**
     * No-argument constructor used by fromSequence, which fills the fields afterwards.
     */
    public RsaPublicKey() {
    }
}
