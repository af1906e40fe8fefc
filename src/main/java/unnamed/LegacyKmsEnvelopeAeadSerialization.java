/*
 * Plays two roles. As a seeded filler and padding counter it works only with zero bytes: it needs
 * no seeding, fills with zeros and counts trailing zeros. As a ParameterParser it checks the type
 * URL, parses the key value into a ProtoConfigMessage and converts that to parameters with the
 * key's prefix type.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import com.google.protobuf.InvalidProtocolBufferException;

public final class LegacyKmsEnvelopeAeadSerialization implements SeededGenerator, ParameterParser {
  public LegacyKmsEnvelopeAeadSerialization() {}

  @Override
  public void seed(SecureRandom random) throws IllegalArgumentException {
    // Since there is no state in this object, do nothing.
  }

  @Override
  public int fill(int start, byte[] out) {
    int changed = out.length - start;
    for (int i = start; i < out.length; i++) {
      out[i] = (byte) 0;
    }
    return changed;
  }

  @Override
  public int process(final byte buf[]) throws PaddingException {
    int i = buf.length;
    while (i > 0) {
      if (buf[i - 1] == (byte) 0) {
        i--;
      } else {
        break;
      }
    }
    return buf.length - i;
  }

  @Override
  public KeySpec2 parseParameters(KeyData keyData) {
    try {
      // A mismatched type URL goes to Logger2.fail, and null is returned only if that call
      // returns.
      if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
        Logger2.fail(
            Strings2.concat(
                "Wrong type URL in call to"
                    + " LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ",
                keyData.typeUrl));
        return null;
      }

      ProtoConfigMessage format;
      try {
        format =
            ProtoConfigMessage.parseFrom(
                keyData.value, ProtoExtensions.EMPTY);
      } catch (InvalidProtocolBufferException e) {
        // A parse failure becomes a GeneralSecurityException that keeps the cause. The outer catch
        // rethrows it unchanged, because parseParameters declares no checked exceptions.
        throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
      }
      return KmsEnvelopeAeadConverter.toParameters(format, keyData.prefixType);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * The generic cast lets a checked Throwable escape without a throws clause. The return type
   * exists only so callers can write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
