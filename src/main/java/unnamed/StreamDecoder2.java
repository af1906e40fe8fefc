/*
 * Contract for turning a buffered input stream into a DecodedStream, which may fail with
 * IOException.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;

public interface StreamDecoder2 {
   DecodedStream decode(BufferedInputStream inputStream) throws IOException;
}
