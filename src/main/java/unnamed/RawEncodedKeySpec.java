package unnamed;

import java.security.spec.EncodedKeySpec;

/**
 * An EncodedKeySpec whose format is "raw", for key bytes with no further encoding.
 */
public final class RawEncodedKeySpec extends EncodedKeySpec {
    public RawEncodedKeySpec(byte[] bArr) {
        super(bArr);
    }

    @Override
    public final String getFormat() {
        return "raw";
    }
}
