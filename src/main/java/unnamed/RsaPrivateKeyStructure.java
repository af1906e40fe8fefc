/*
 * Holds the fields of an RSA private key and converts between them and an ASN.1 sequence.
 * getInstance parses a sequence into a new object, and toASN1Primitive writes the fields back in
 * the same order, so a parsed key re-encodes to the same element list. The order is version,
 * modulus, public exponent, private exponent, two primes, two exponents, coefficient, then an
 * optional trailing sequence.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class RsaPrivateKeyStructure extends Asn1Base
{
    public BigInteger modulus;
    public BigInteger publicExponent;
    public BigInteger privateExponent;
    public BigInteger prime1;
    public BigInteger prime2;
    public BigInteger exponent1;
    public BigInteger exponent2;
    public BigInteger coefficient;
    /**
     * Optional trailing element after the nine integers; null when absent.
     */
    public ASN1Sequence extensions;
    /**
     * Parsing accepts only 0 or 1; the field constructor sets 0.
     */
    public BigInteger version;

    /**
     * Returns obj itself when it already is this type, null for null input or an unsupported
     * version, and otherwise a newly parsed object.
     */
    public static RsaPrivateKeyStructure getInstance(Object obj) {
        if (obj instanceof RsaPrivateKeyStructure) {
            return (RsaPrivateKeyStructure)obj;
        } else {
            if (obj != null) {
                ASN1Sequence sequence = ASN1Sequence.getInstance(obj);
                RsaPrivateKeyStructure key = new RsaPrivateKeyStructure();
                key.extensions = null;
                // Elements are read strictly in order. Each cast throws ClassCastException if the
                // element is not an ASN1Integer, so the sequence must start with nine integers.
                Enumeration objects = sequence.getObjects();
                BigInteger keyVersion = ((ASN1Integer)objects.nextElement()).getValue();
                // An unsupported version logs a warning and yields null instead of throwing.
                if (keyVersion.intValue() != 0 && keyVersion.intValue() != 1) {
                    Logger3.warn("wrong version for RSA private key");
                    return null;
                }

                key.version = keyVersion;
                key.modulus = ((ASN1Integer)objects.nextElement()).getValue();
                key.publicExponent = ((ASN1Integer)objects.nextElement()).getValue();
                key.privateExponent = ((ASN1Integer)objects.nextElement()).getValue();
                key.prime1 = ((ASN1Integer)objects.nextElement()).getValue();
                key.prime2 = ((ASN1Integer)objects.nextElement()).getValue();
                key.exponent1 = ((ASN1Integer)objects.nextElement()).getValue();
                key.exponent2 = ((ASN1Integer)objects.nextElement()).getValue();
                key.coefficient = ((ASN1Integer)objects.nextElement()).getValue();
                // Any element after the coefficient is taken as the extension sequence; only the
                // first such element is read.
                if (objects.hasMoreElements()) {
                    key.extensions = (ASN1Sequence)objects.nextElement();
                }

                return key;
            } else {
                return null;
            }
        }
    }

    public RsaPrivateKeyStructure(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger prime1, BigInteger prime2, BigInteger exponent1, BigInteger exponent2, BigInteger coefficient) {
        this.extensions = null;
        this.version = BigInteger.valueOf(0L);
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        this.prime1 = prime1;
        this.prime2 = prime2;
        this.exponent1 = exponent1;
        this.exponent2 = exponent2;
        this.coefficient = coefficient;
    }

    @Override
    public Asn1Object toASN1Primitive() {
        ASN1EncodingVector vector = new ASN1EncodingVector();
        vector.add(new ASN1Integer(this.version));
        vector.add(new ASN1Integer(this.modulus));
        vector.add(new ASN1Integer(this.publicExponent));
        vector.add(new ASN1Integer(this.privateExponent));
        vector.add(new ASN1Integer(this.prime1));
        vector.add(new ASN1Integer(this.prime2));
        vector.add(new ASN1Integer(this.exponent1));
        vector.add(new ASN1Integer(this.exponent2));
        vector.add(new ASN1Integer(this.coefficient));
        // The extension sequence is written only when present, so a key without it encodes as nine
        // integers.
        if (this.extensions != null) {
            vector.add(this.extensions);
        }

        return new DerSequence(vector);
    }
    
    public RsaPrivateKeyStructure() {
    }
}
