/*
 * Output stream that either passes bytes straight to the sink or, when transforms are given,
 * gathers every byte in a TempBuffer and runs the transforms at close. The write overloads and
 * flush branch on whether encryptedStream is null. close feeds the gathered bytes through the
 * transform list from last to first. Each stage writes into a fresh TempBuffer, and the first
 * transform writes to the real sink. Until close is called in buffering mode, nothing reaches the
 * sink.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class SplitEncryptedStream extends FilterOutputStream {
    public final ArrayList parts;
    public final StreamMetadata metadata;
    /**
     * Passed to every TempBuffer this stream creates, both the initial one and each intermediate
     * stage buffer.
     */
    public final BufferConfig keyProvider;
    /**
     * Null selects pass-through. Otherwise it holds the current stage's bytes; close replaces it
     * after each intermediate stage and sets it to null when it finishes or fails.
     */
    public TempBuffer encryptedStream;

    public void write(byte[] bytes, int offset, int length) throws IOException {
        TempBuffer buffer = this.encryptedStream;
        if (buffer != null) {
            buffer.write(bytes, offset, length);
        } else {
            super.write(bytes, offset, length);
        }

    }

    public void write(int value) throws IOException {
        TempBuffer buffer = this.encryptedStream;
        if (buffer != null) {
            buffer.write(value);
        } else {
            super.write(value);
        }

    }

    public SplitEncryptedStream(ArrayList parts, StreamMetadata metadata, CipherOutputAdapter sink, BufferConfig key) throws IOException {
        super(sink);
        this.parts = parts;
        this.metadata = metadata;
        this.keyProvider = key;
        // An empty transform list selects pass-through, so writes go directly to the sink and
        // close only closes the sink.
        if (parts.isEmpty()) {
            this.encryptedStream = null;
        } else {
            this.encryptedStream = new TempBuffer(key);
        }
    }

    public void flush() throws IOException {
        // While buffering, flush does nothing, because no bytes may reach the sink before the
        // transforms run at close.
        if (this.encryptedStream == null) {
            super.flush();
        }
    }

    public void write(byte[] bytes) throws IOException {
        TempBuffer buffer = this.encryptedStream;
        if (buffer != null) {
            buffer.write(bytes, 0, bytes.length);
        } else {
            super.write(bytes);
        }

    }

    public void close() throws IOException {
        try {
            // This return still runs the outer finally, so the sink is closed in pass-through mode
            // too.
            if (this.encryptedStream == null) {
                return;
            }

            ArrayList parts = this.parts;
            try {
                // Transforms run from last to first; each one reads the previous buffer
                for (int i = parts.size() - 1; i >= 0; --i) {
                    TempBufferInput input = new TempBufferInput(this.encryptedStream);

                    try {
                        StreamMetadata metadata = this.metadata;
                        // Only index 0 writes to this.out. With three transforms, index 2 reads
                        // the gathered bytes into buffer A, index 1 reads A into buffer B, and
                        // index 0 reads B into the sink.
                        if (i == 0) {
                            StreamTransform transform = (StreamTransform) parts.get(i);
                            TransformOptions options = new TransformOptions();
                            // Each transform gets a new read-only view of the metadata properties,
                            // so it cannot change them for later stages.
                            options.properties = Collections.unmodifiableMap(metadata.properties);
                            transform.transform(input, this.out, options);
                        } else {
                            TempBuffer next = new TempBuffer(this.keyProvider);

                            try {
                                CipherOutputAdapter stream = new CipherOutputAdapter(next);

                                try {
                                    StreamTransform transform = (StreamTransform) parts.get(i);
                                    TransformOptions options = new TransformOptions();
                                    options.properties = Collections.unmodifiableMap(metadata.properties);
                                    transform.transform(input, stream, options);
                                } finally {
                                    // The adapter is closed whether or not the transform throws.
                                    stream.close();
                                }
                            } catch (Throwable e) {
                                // A failing stage closes its half-filled buffer and rethrows; the
                                // outer handler then closes the current input buffer.
                                next.close();
                                throw e;
                            }

                            TempBuffer previous = this.encryptedStream;
                            // The new buffer becomes the input for the next lower index before the
                            // old buffer is closed.
                            this.encryptedStream = next;
                            previous.close();
                        }
                    } finally {
                        input.close();
                    }
                }
            } catch (Throwable e) {
                // On any failure the current buffer is closed and cleared, and the sink is still
                // closed by the outer finally before the error propagates.
                this.encryptedStream.close();
                this.encryptedStream = null;
                throw e;
            }

            this.encryptedStream.close();
            this.encryptedStream = null;
        } finally {
            super.close();
        }
    }
}
