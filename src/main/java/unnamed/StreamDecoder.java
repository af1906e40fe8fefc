/*
 * Contract for decoding the bytes of a ByteArrayInputStream into a DecodeResult.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public interface StreamDecoder {
    DecodeResult decode(ByteArrayInputStream byteArrayInputStream);
}
