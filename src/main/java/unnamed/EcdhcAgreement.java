/*
 * Computes the ECDH shared secret with cofactor multiplication: init must store the private key
 * first, then computeSharedSecret multiplies the peer's public point by cofactor times private
 * scalar and returns the affine x-coordinate, whose byte length getFieldSize gives.
 */
package unnamed;

import java.math.BigInteger;

public final class EcdhcAgreement implements AgreementAlgorithm {

    public EcPrivateKeyParameters key;

    @Override // unnamed.AgreementAlgorithm
    public final BigInteger computeSharedSecret(ComparableKey comparableKey) {
        EcPublicKeyParameters ecPublicKeyParameters = (EcPublicKeyParameters) comparableKey;
        EcDomainParameters ecDomainParameters = ecPublicKeyParameters.domain;
        EcDomainParameters ecDomainParameters2 = this.key.domain;
        if (ecDomainParameters.equals(ecDomainParameters2)) {
            // Multiplying by the cofactor clears small-subgroup components of the peer point; the
            // product is then reduced mod the group order.
            BigInteger bigInteger = ecDomainParameters.cofactor;
            BigInteger bigInteger2 = this.key.scalar;
            BigInteger bigIntegerMod = bigInteger.multiply(bigInteger2).mod(ecDomainParameters.order);
            EcPoint ecPointNormalize = ecPublicKeyParameters.publicPoint.multiply(bigIntegerMod).normalize();
            // A point at infinity, like a peer key on other domain parameters, is reported through
            // CoroutineErrors.report and null follows.
            if (!ecPointNormalize.isInfinity()) {
                ecPointNormalize.checkValidity();
                return ecPointNormalize.affineX.toBigInteger();
            }
            CoroutineErrors.report("Infinity is not a valid agreement value for ECDHC");
            return null;
        }
        CoroutineErrors.report("ECDHC public key has wrong domain parameters");
        return null;
    }

    @Override // unnamed.AgreementAlgorithm
    public final int getFieldSize() {
        // Rounds bits up to whole bytes, e.g. a 256-bit field gives (256 + 7) / 8 = 32 and a
        // 521-bit field gives 66.
        return (this.key.domain.field.bitLength() + 7) / 8;
    }

    @Override // unnamed.AgreementAlgorithm
    public final void init(ComparableKey comparableKey) {
        this.key = (EcPrivateKeyParameters) comparableKey;
    }
}
