/*
 * Declares a reader that checks whether a request is ready, reads it under given options within a
 * set window, notifies listeners and is released; by default it wraps itself and has no tracks.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import com.google.common.collect.ImmutableList;

public interface ChunkReader2 {
    boolean isReady(ReadRequest r) throws IOException;

    void setWindow(long windowStart, long windowEnd);

    int readInto(ReadRequest request, ReadOptions options) throws IOException;

    void addListener(Listener listener);

    void release();

    default ChunkReader2 asWrapper() {
        return this;
    }

    default List<Track> getEntries() {
        ImmutableList.b ignored = ImmutableList.b;
        return ImmutableList.of();
    }
}
