/*
 * Holds an initialization vector together with an authentication tag length in bits and an
 * associated-data field set at construction.
 */
package unnamed;

import javax.crypto.spec.IvParameterSpec;

public final class AuthenticatedIvSpec extends IvParameterSpec {
  public final int tagLength;

  public final byte[] associatedData;

  public AuthenticatedIvSpec(byte[] iv, int tagLengthInBits) {
    super(iv);
    tagLength = tagLengthInBits;
    associatedData = ByteArrays.copyOrNull(null);
  }
}
