/*
 * Adapts a FileOutputStream to OutputStream, passing writes and flush straight through but
 * ignoring close. Closing this wrapper therefore leaves the underlying stream open.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutput
extends OutputStream {
    public final FileOutputStream stream;

    public FileOutput(FileOutputStream fileOutputStream) {
        // getClass() throws a NullPointerException at construction if the stream is null.
        fileOutputStream.getClass();
        this.stream = fileOutputStream;
    }

    /**
     * Does nothing, so whoever holds the FileOutputStream must close it separately.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override
    public final void write(int value) throws IOException {
        this.stream.write(value);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        // This fails fast with a NullPointerException on a null array before delegating.
        bytes.getClass();
        this.stream.write(bytes);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        bytes.getClass();
        this.stream.write(bytes, offset, length);
    }
}
