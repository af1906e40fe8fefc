/*
 * Performs raw RSA exponentiation and block sizing for a key, taking the Chinese remainder path
 * when the key is an xgq.
 */
package unnamed;

import java.math.BigInteger;

public final class RsaKeyHelper {
  public vgq key;
  public boolean isPrivateKey;

  public final int getInputBlockSize() {
    // With a bit length of 1024 both sizes round up to 128 bytes; isPrivateKey true gives input
    // 127 and output 128, false gives input 128 and output 127.
    int bitSize = key.b.bitLength();

    if (isPrivateKey) {
      return (bitSize + 7) / 8 - 1;
    } else {
      return (bitSize + 7) / 8;
    }
  }

  public final int getOutputBlockSize() {
    int bitSize = key.b.bitLength();

    if (isPrivateKey) {
      return (bitSize + 7) / 8;
    } else {
      return (bitSize + 7) / 8 - 1;
    }
  }

  public final BigInteger applyRawRsa(BigInteger in) {
    vgq key = this.key;
    if (key instanceof xgq) {
      xgq k = (xgq) key;
      BigInteger p = k.f;
      BigInteger q = k.g;
      BigInteger dP = k.h;
      BigInteger dQ = k.i;
      BigInteger qInv = k.j;

      BigInteger mP, mQ, h, m;

      mP = (in.remainder(p)).modPow(dP, p);

      mQ = (in.remainder(q)).modPow(dQ, q);

      // mP minus mQ can be negative; mod p brings h into 0 to p-1 before m = h*q + mQ rebuilds the
      // result.
      h = mP.subtract(mQ);
      h = h.multiply(qInv);
      h = h.mod(p);

      m = h.multiply(q);
      m = m.add(mQ);

      return m;
    } else {
      return in.modPow(key.c, key.b);
    }
  }
}
