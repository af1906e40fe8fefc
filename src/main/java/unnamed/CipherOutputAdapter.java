/*
 * Presents an OutputSink as a java.io.OutputStream by passing each of the three write forms
 * straight to the sink, so code that accepts only streams can write into it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CipherOutputAdapter extends OutputStream {
    public final OutputSink sink;

    public CipherOutputAdapter(OutputSink outputSink) {
        this.sink = outputSink;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer) throws IOException {
        OutputSink outputSink = this.sink;
        // getClass throws NullPointerException here if the sink field is null, before the whole
        // array is written.
        outputSink.getClass();
        outputSink.write(buffer, 0, buffer.length);
    }

    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        this.sink.write(value);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        this.sink.write(buffer, offset, length);
    }
}
