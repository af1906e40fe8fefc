package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Simple APIs for computing an HKDF.
 */
public final class Hkdf {
  public final String macAlgorithm;

  public Hkdf(String macAlgorithm) {
    this.macAlgorithm = macAlgorithm;
  }

  /**
   * Computes a new pseudorandom key from input keying material and salt (HKDF extract step).
   *
   * @param ikm the input keying material.
   * @param salt optional salt. If no salt is provided (i.e. if salt is null or has length 0)
   *     then an array of 0s of the same size as the MAC output is used.
   * @return a pseudorandom key. The length is equal to the size of the MAC function.
   */
  public final byte[] extract(byte[] ikm, byte[] salt) throws GeneralSecurityException {
    // Each call gets its own Mac, so calls share no MAC state.
    Mac mac = CryptoEngineFactory.MAC.provider.getInstance(macAlgorithm);
    if (salt == null || salt.length == 0) {
      // Without a salt, default it to an array of zeros of the MAC output size.
      salt = new byte[mac.getMacLength()];
      // Both branches initialize the MAC the same way; only the salt bytes differ.
      mac.init(new SecretKeySpec(salt, macAlgorithm));
    } else {
      mac.init(new SecretKeySpec(salt, macAlgorithm));
    }
    byte[] prk = mac.doFinal(ikm);
    return prk;
  }

  /**
   * Expands a pseudorandom key into output keying material (HKDF expand step).
   *
   * @param prk a pseudorandom key.
   * @param size the length of the output key material in bytes. It must be at most 255 * size of
   *     the HMAC output.
   * @param info optional context and application specific information (can be an empty array).
   * @return a pseudorandom key of `size` bytes, or null if size is too large.
   */
  public final byte[] expand(byte[] prk, int size, byte[] info) throws GeneralSecurityException {
    Mac mac = CryptoEngineFactory.MAC.provider.getInstance(macAlgorithm);
    // The block counter is a single byte, so at most 255 blocks. With a 32-byte MAC the limit is
    // 8160 bytes.
    if (size > 255 * mac.getMacLength()) {
      SecurityChecks.fail("size too large");
      return null;
    }
    // A negative size fails here with NegativeArraySizeException.
    byte[] okm = new byte[size];
    mac.init(new SecretKeySpec(prk, macAlgorithm));
    // The first block has no previous output: T1 = MAC(prk, info || 0x01).
    byte[] prev = new byte[0];
    int ctr = 1;
    int endPos = 0;
    while (true) {
      mac.update(prev);
      // A null info makes Mac.update throw IllegalArgumentException; pass an empty array instead.
      mac.update(info);
      mac.update((byte) ctr);
      byte[] mix = mac.doFinal();
      // With size 40 and a 32-byte MAC, the first block fills bytes 0 to 31 and the second
      // supplies only 8. A size of 0 still computes one block but copies nothing.
      if (endPos + mix.length >= size) {
        // copy the amount that still needs to be filled in
        System.arraycopy(mix, 0, okm, endPos, size - endPos);
        break;
      }
      System.arraycopy(mix, 0, okm, endPos, mix.length);
      endPos += mix.length;
      ctr++;
      prev = mix;
    }
    return okm;
  }
}
