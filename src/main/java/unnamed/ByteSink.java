/*
 * Destination that takes a byte count from an iv3 source. It has explicit flush and close, and
 * exposes a Deadline through timeout().
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface ByteSink
extends Closeable,
Flushable {
    public void write(iv3 source, long byteCount) throws IOException;

    @Override
    public void flush() throws IOException;

    public Deadline timeout();

    @Override
    public void close() throws IOException;
}
