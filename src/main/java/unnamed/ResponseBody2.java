/*
 * Closeable response body exposing a handle, metadata for the source and decoded forms, and a byte
 * source that may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class ResponseBody2 implements Closeable {
    public abstract Handle getHandle();

    public abstract CodecSpec getSourceMeta();

    public abstract CodecSpec getDecodedMeta();

    public abstract ByteSource source() throws IOException;

    public abstract static class Handle {
    }
}
