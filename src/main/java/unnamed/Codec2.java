/*
 * Contract for a buffer-queue codec: queue and dequeue buffers, set a start time, flush, and
 * release.
 */
package unnamed;

public interface Codec2<I, O, E extends CodecError> {
    void queueInputBuffer(InputBuffer buffer) throws CodecError;

    I dequeueInputBuffer() throws E;

    O dequeueOutputBuffer() throws E;

    void setStartTime(long startTime);

    void flush();

    void release();
}
