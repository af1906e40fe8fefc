/*
 * Signs and verifies messages with an elliptic-curve scheme. The message hash is prefixed by a
 * hash of the identity bytes, the curve coefficients, the generator and the public point. init
 * must run first: it stores the key, the curve domain and the public point, and for signing it
 * sets up the nonce generator. Both generateSignature and verifySignature hash that 32-byte prefix
 * followed by the message and work modulo the curve order n.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class DeterministicEcSigner implements EcSigner, SignerConstants {
    public EcDomain domain;
    public int fieldSize;
    public StatefulBase keyParams;
    public byte[] keyBytes;
    public PointBase publicPoint;
    public final RandomGenerator randomGenerator = new RandomGenerator();

    public DeterministicEcSigner() {
    }

    @Override
    public final BigInteger[] generateSignature(byte[] bArr) {
        // computeHash completes on this same digest first; its 32-byte output then opens the
        // message hash, followed by the message bytes.
        MessageHasher digest = new MessageHasher();
        digest.update(computeHash(digest), 0, 32);
        digest.update(bArr, 0, bArr.length);
        byte[] bArr2 = new byte[32];
        digest.doFinal(bArr2, 0);
        BigInteger bigInteger = this.domain.n;
        BigInteger bigInteger2 = new BigInteger(1, bArr2);
        BigInteger bigInteger3 = ((PrivateParams) this.keyParams).privateScalar;
        FieldRandomFactory defaultMultiplier = new DefaultMultiplier();
        // Loops with fresh nonces until both parts are usable; each pass computes r = (e + x) mod
        // n, where x is the x coordinate of the nonce times the generator.
        while (true) {
            BigInteger nextNonce = this.randomGenerator.nextNonce();
            PointBase point = defaultMultiplier.multiply(this.domain.generator, nextNonce).normalize();
            point.assertNormalized();
            BigInteger mod = bigInteger2.add(point.x.toBigInteger()).mod(bigInteger);
            // r is rejected when it is 0 or when r plus the nonce equals n.
            if (!mod.equals(SignerConstants.ZERO) && !mod.add(nextNonce).equals(bigInteger)) {
                // s = (1 + d)^-1 times (k - r d), all mod n, where d is the private scalar and k
                // the nonce; an s of 0 starts another pass.
                BigInteger multiply = bigInteger3.add(SignerConstants.ONE).modInverse(bigInteger).multiply(nextNonce.subtract(mod.multiply(bigInteger3)).mod(bigInteger)).mod(bigInteger);
                if (!multiply.equals(SignerConstants.ZERO)) {
                    return new BigInteger[]{mod, multiply};
                }
            }
        }
    }

    @Override
    public final void init(boolean z, ComparableKey comparableKey) {
        ComparableKey comparableKey2;
        if (comparableKey instanceof EmptyParameters) {
            comparableKey2 = null;
            this.keyBytes = null;
        } else {
            this.keyBytes = new byte[0];
            comparableKey2 = comparableKey;
        }
        if (z) {
            RandomGenerator randomGenerator = this.randomGenerator;
            // A SecureRandomSource carries the key parameters together with the random source for
            // nonces; a bare key gets a new SecureRandom.
            if (comparableKey2 instanceof SecureRandomSource) {
                SecureRandomSource source = (SecureRandomSource) comparableKey2;
                StatefulBase params = (StatefulBase) source.delegate;
                this.keyParams = params;
                EcDomain state = params.domain;
                this.domain = state;
                // The nonce generator gets the curve order and its random source here, so signing
                // depends on init having run in signing mode.
                randomGenerator.order = state.n;
                randomGenerator.random = source.random;
            } else {
                StatefulBase params2 = (StatefulBase) comparableKey2;
                this.keyParams = params2;
                EcDomain state2 = params2.domain;
                this.domain = state2;
                randomGenerator.order = state2.n;
                randomGenerator.random = new SecureRandom();
            }
            // Signing derives the public point as the private scalar times the generator, because
            // computeHash needs that point in both modes.
            this.publicPoint = this.domain.generator.multiply(((PrivateParams) this.keyParams).privateScalar).normalize();
        } else {
            this.keyParams = (StatefulBase) comparableKey2;
            this.domain = ((StatefulBase) comparableKey2).domain;
            // Verification takes the public point directly from the key.
            this.publicPoint = ((PublicParams) this.keyParams).publicPoint;
        }
        // The field size is in whole bytes, rounded up: a 256-bit field gives 32 and a 521-bit
        // field gives 66.
        this.fieldSize = (this.domain.curve.getFieldSize() + 7) / 8;
    }

    @Override
    public final boolean verifySignature(BigInteger bigInteger, BigInteger bigInteger2, byte[] bArr) {
        BigInteger bigInteger3 = this.domain.n;
        // Both signature parts must lie in 1 to n - 1.
        if (bigInteger.compareTo(SignerConstants.ONE) < 0 || bigInteger.compareTo(bigInteger3) >= 0 || bigInteger2.compareTo(SignerConstants.ONE) < 0 || bigInteger2.compareTo(bigInteger3) >= 0) {
            return false;
        }
        PointBase publicKeyPoint = ((PublicParams) this.keyParams).publicPoint;
        MessageHasher digest = new MessageHasher();
        digest.update(computeHash(digest), 0, 32);
        digest.update(bArr, 0, bArr.length);
        byte[] bArr2 = new byte[32];
        digest.doFinal(bArr2, 0);
        BigInteger bigInteger4 = new BigInteger(1, bArr2);
        // t = (r + s) mod n, and a t of 0 fails.
        BigInteger mod = bigInteger.add(bigInteger2).mod(bigInteger3);
        if (mod.equals(SignerConstants.ZERO)) {
            return false;
        }
        // Recovers s times the generator plus t times the public point; the signature holds when e
        // plus that point's x, mod n, equals r.
        PointBase point = this.domain.generator.multiply(bigInteger2).add(publicKeyPoint.multiply(mod)).normalize();
        point.assertNormalized();
        return bigInteger.equals(bigInteger4.add(point.x.toBigInteger()).mod(bigInteger3));
    }

    // Hashes the identity, the curve parameters and both points into a 32-byte prefix
    public final byte[] computeHash(MessageHasher digest) {
        byte[] bArr = this.keyBytes;
        // The identity length goes in as a bit count in two big-endian bytes, so 16 identity bytes
        // give 128, written as 0x00 then 0x80.
        int length = bArr.length * 8;
        digest.update((byte) ((length >> 8) & 0xff));
        digest.update((byte) (length & 0xff));
        digest.update(bArr, 0, bArr.length);
        updateWithPoint(digest, this.domain.curve.coefficientA);
        updateWithPoint(digest, this.domain.curve.coefficientB);
        PointBase pointBase = this.domain.generator;
        pointBase.assertNormalized();
        updateWithPoint(digest, pointBase.x);
        updateWithPoint(digest, this.domain.generator.getY());
        PointBase pointBase2 = this.publicPoint;
        pointBase2.assertNormalized();
        updateWithPoint(digest, pointBase2.x);
        updateWithPoint(digest, this.publicPoint.getY());
        byte[] bArr2 = new byte[32];
        digest.doFinal(bArr2, 0);
        return bArr2;
    }

    public final void updateWithPoint(MessageHasher digest, FieldElement fieldElement) {
        // ByteConversions.toFixedLength is given fieldSize, so init must have set fieldSize before
        // any hash is computed.
        byte[] fixedLengthBytes = ByteConversions.toFixedLength(this.fieldSize, fieldElement.toBigInteger());
        digest.update(fixedLengthBytes, 0, fixedLengthBytes.length);
    }
}
