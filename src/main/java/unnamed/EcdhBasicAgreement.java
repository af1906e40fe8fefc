/*
 * Computes an ECDH shared secret. init stores the private key, and calculateAgreement multiplies
 * the peer's public point by the private scalar and returns the x coordinate of the normalised
 * point.
 */
package unnamed;

import java.math.BigInteger;

public final class EcdhBasicAgreement implements KeyAgreement {
    public EcPrivateParams privateParams;

    @Override
    public final BigInteger calculateAgreement(ComparableKey comparableKey) {
        EcPublicParams ecPublicParams = (EcPublicParams) comparableKey;
        // Both keys must share equal domain parameters; a mismatch, or a product at infinity, is
        // logged and yields null rather than an exception.
        if (!ecPublicParams.domain.equals(this.privateParams.domain)) {
            Logger4.error("ECDH public key has wrong domain parameters");
            return null;
        }
        PointBase point = ecPublicParams.publicPoint.multiply(this.privateParams.scalar).normalize();
        if (!point.isInfinity()) {
            point.checkNormalized();
            return point.xCoord.toBigInteger();
        }
        Logger4.error("Infinity is not a valid agreement value for ECDH");
        return null;
    }

    @Override
    public final int getFieldSize() {
        // Rounds the field size up from bits to whole bytes: 256 bits gives 32, and 521 bits gives
        // (521+7)/8 = 66.
        return (this.privateParams.domain.curve.getFieldSize() + 7) / 8;
    }

    @Override
    public final void init(ComparableKey comparableKey) {
        this.privateParams = (EcPrivateParams) comparableKey;
    }
}
