/*
 * Callable that runs an Exporter on ExportData into an in-memory UTF-8 writer and returns the
 * written bytes. The nested try blocks close the writer, then the byte stream, on both paths; on
 * failure, a close error is attached to the original as suppressed and the original is rethrown.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;

public final class StreamWriterTask implements Callable {
    public final Exporter exporter;
    public final ExportData exportData;

    public StreamWriterTask(Exporter exporter, ExportData exportData) {
        this.exporter = exporter;
        this.exportData = exportData;
    }

    @Override
    public final Object call() throws IOException {
        Exporter exporter = this.exporter;
        ExportData exportData = this.exportData;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // The 512 is the writer's buffer size in chars; text not yet flushed stays inside it.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, TextEncodings.UTF_8), 512);
            try {
                exporter.export(exportData, bufferedWriter);
                // Flushing before toByteArray is required, or text still held by the writers would
                // be missing from the result.
                bufferedWriter.flush();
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
