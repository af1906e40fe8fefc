/*
 * Signs and verifies over prime p, subgroup order q and generator g taken from the key's domain
 * parameters. init must come first: true stores a private key and a random source for sign, and
 * false stores a public key for verify. Both methods read the message as an unsigned integer e.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class SchnorrSigner implements NumericSigner {
  public DomainParamsHolder keyParams;

  public SecureRandom random;

  @Override
  public final BigInteger[] sign(byte[] bArr) {
    int length = bArr.length;
    byte[] bArr2 = new byte[length];
    // Reverses the bytes so that the first byte is least significant: {0x01, 0x02} becomes 0x0201
    // = 513.
    for (int i = 0; i != length; i++) {
      bArr2[i] = bArr[(length - 1) - i];
    }
    BigInteger bigInteger = new BigInteger(1, bArr2);
    DomainParams domainParams = this.keyParams.params;
    BigInteger order = domainParams.order;
    BigInteger prime = domainParams.prime;
    BigInteger generator = domainParams.generator;
    BigInteger bigInteger2;
    // Draws bitLength(q) random bits until the value falls below q, so k is uniform over [0, q).
    do {
      bigInteger2 = new BigInteger((int) order.bitLength(), this.random);
    } while (bigInteger2.compareTo(order) >= 0);
    BigInteger[] bigIntegerArr = new BigInteger[2];
    BigInteger mod = generator.modPow(bigInteger2, prime).mod(order);
    bigIntegerArr[0] = mod;
    // s = (k·e + x·r) mod q, where x is the private value and r = (g^k mod p) mod q.
    bigIntegerArr[1] = bigInteger2.multiply(bigInteger).add(((SchnorrPrivateKey) this.keyParams).privateValue.multiply(mod)).mod(order);
    return bigIntegerArr;
  }

  @Override
  public final boolean verify(BigInteger bigInteger, BigInteger bigInteger2, byte[] bArr) {
    int length = bArr.length;
    byte[] bArr2 = new byte[length];
    for (int i = 0; i != length; i++) {
      bArr2[i] = bArr[(length - 1) - i];
    }
    BigInteger bigInteger3 = new BigInteger(1, bArr2);
    DomainParams domainParams = this.keyParams.params;
    BigInteger valueOf = BigInteger.valueOf(0L);
    if (valueOf.compareTo(bigInteger) < 0) {
      BigInteger order = domainParams.order;
      BigInteger prime = domainParams.prime;
      // Both r and s must lie strictly between 0 and q, and any other value fails before any
      // exponentiation.
      if (order.compareTo(bigInteger) > 0 && valueOf.compareTo(bigInteger2) < 0 && order.compareTo(bigInteger2) > 0) {
        // v = e^(q−2) mod q is the inverse of e modulo q when q is prime; the check recomputes
        // (g^(s·v) · y^((q−r)·v) mod p) mod q and compares it with r.
        BigInteger modPow = bigInteger3.modPow(order.subtract(new BigInteger("2")), order);
        return domainParams.generator.modPow(bigInteger2.multiply(modPow).mod(order), prime).multiply(((SchnorrPublicKey) this.keyParams).publicValue.modPow(order.subtract(bigInteger).multiply(modPow).mod(order), prime)).mod(prime).mod(order).equals(bigInteger);
      }
    }
    return false;
  }

  @Override
  public final void init(boolean z, ComparableKey comparableKey) {
    // The casts make a key of the wrong kind fail here with ClassCastException.
    if (z) {
      if (comparableKey instanceof SecureRandomSource) {
        SecureRandomSource secureRandomSource = (SecureRandomSource) comparableKey;
        this.random = secureRandomSource.random;
        this.keyParams = (SchnorrPrivateKey) secureRandomSource.parameters;
        return;
      }
      this.random = new SecureRandom();
      this.keyParams = (SchnorrPrivateKey) comparableKey;
      return;
    }
    this.keyParams = (SchnorrPublicKey) comparableKey;
  }
}
