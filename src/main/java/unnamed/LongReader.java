/*
 * Source of long values that also reports how many bytes remain.
 */
package unnamed;

import java.io.IOException;

public interface LongReader {
    int bytesRemaining();

    long readLongValue() throws IOException;
}
