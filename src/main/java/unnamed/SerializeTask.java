/*
 * Callable that serializes an Exportable into bytes using the given ExportOptions. It writes
 * through a BufferedWriter over an in-memory stream encoded with ExportConstants.OUTPUT_CHARSET
 * and returns the collected byte array. On failure it closes the writer and the stream in that
 * order, keeps any close errors as suppressed exceptions and rethrows the first failure.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.Callable;

public final class SerializeTask implements Callable {
    public final ExportOptions options;
    public final Exportable exportable;

    public SerializeTask(Exportable exportable, ExportOptions exportOptions) {
        this.exportable = exportable;
        this.options = exportOptions;
    }

    @Override
    public final Object call() throws IOException {
        Exportable exportable = this.exportable;
        ExportOptions exportOptions = this.options;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // 512 is the writer's character buffer size.
            Writer bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, ExportConstants.OUTPUT_CHARSET), 512);
            try {
                exportable.export(exportOptions, bufferedWriter);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                bufferedWriter.close();
                byteArrayOutputStream.close();
                return byteArray;
            } catch (Throwable th) {
                try {
                    bufferedWriter.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Throwable th3) {
            try {
                byteArrayOutputStream.close();
            } catch (Throwable th4) {
                th3.addSuppressed(th4);
            }
            throw th3;
        }
    }
}
