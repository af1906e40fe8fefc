/*
 * Stream opener for file loading. It reports InputStream as its data type, opens files as
 * FileInputStream and closes them as InputStream.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an {@link InputStream} for a given {@link File}.
 */
public final class FileInputStreamFactory implements FileDataLoader.StreamOpener {
    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public final Object open(File data) throws FileNotFoundException {
        // If the file cannot be opened, FileInputStream throws FileNotFoundException before the
        // helper runs.
        return io.sentry.instrumentation.file.h.a.a(data, new FileInputStream(data));
    }
}
