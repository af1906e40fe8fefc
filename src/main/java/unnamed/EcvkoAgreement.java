/*
 * Derives a shared secret on an elliptic curve from the stored private key and scalar and a peer
 * public key, then hashes the encoded point with the given digest. privateKey and keyPair must be
 * assigned before agree is called. Mismatched domain parameters or a point at infinity are logged
 * and give null.
 */
package unnamed;

import java.math.BigInteger;

public final class EcvkoAgreement {
   public final Digest digest;
   public BigInteger privateKey;
   public ScalarParameters keyPair;

   public EcvkoAgreement(Digest digest) {
      this.digest = digest;
   }

   public final byte[] agree(FlagOption cipherParameters) {
      EcvkoPublicKey pub = (EcvkoPublicKey) cipherParameters;
      DomainParameters ecParams = keyPair.params;
      if (!ecParams.equals(pub.params)) {
         CoroutineErrors.log("ECVKO public key has wrong domain parameters");
         return null;
      }
      // The scalar is cofactor × private key × keyPair.scalar, reduced modulo the group order.
      BigInteger s = ecParams.cofactor.multiply(privateKey).multiply(keyPair.scalar).mod(ecParams.order);
      CurvePoint q = PointMath.combine(ecParams.generator, pub.point);
      if (q.isInfinity()) {
         CoroutineErrors.log("Infinity is not a valid public key for ECDHC");
         return null;
      }
      q = q.multiply(s).normalize();
      if (q.isInfinity()) {
         CoroutineErrors.log("Infinity is not a valid agreement value for ECVKO");
         return null;
      }
      q.normalizeAffine();
      BigInteger x = q.affineX.toBigInteger();
      BigInteger y = q.affineY().toBigInteger();
      // An x whose two's-complement form exceeds 33 bytes selects 64-byte coordinates, otherwise
      // 32; 33 allows for a sign byte on a 32-byte value. The buffer holds both coordinates, so
      // 32-byte coordinates give a 64-byte hash input.
      int pLen = (x.toByteArray().length > 33) ? 64 : 32;
      pLen *= 2;
      byte[] bytes = new byte[pLen];
      byte[] val = BigIntegers.asUnsignedByteArray(pLen /= 2, x);
      byte[] val2 = BigIntegers.asUnsignedByteArray(pLen, y);
      // coordinates are written little-endian, x first
      for (int i = 0; i != pLen; ++i) {
         bytes[i] = val[pLen - i - 1];
      }
      for (int i = 0; i != pLen; ++i) {
         bytes[pLen + i] = val2[pLen - i - 1];
      }
      Digest d = this.digest;
      d.update(bytes, 0, bytes.length);
      byte[] outBytes = new byte[d.getDigestSize()];
      d.doFinal(outBytes, 0);
      return outBytes;
   }
}
