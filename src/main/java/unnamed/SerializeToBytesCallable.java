/*
 * Callable that serializes a document to bytes. The serializer writes through a 512-char buffered
 * writer, in the shared charset, into an in-memory stream, and call returns that stream's contents
 * as a byte array. Both streams are closed on success and on failure.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.Callable;

public final class SerializeToBytesCallable implements Callable {
    public final DocumentModel document;
    public final DocumentSerializer serializer;

    public SerializeToBytesCallable(DocumentSerializer d, DocumentModel documentModel) {
        this.serializer = d;
        this.document = documentModel;
    }

    @Override
    public final Object call() throws IOException {
        DocumentSerializer documentSerializer = this.serializer;
        DocumentModel documentModel = this.document;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            Writer bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, EncodingConstants.CHARSET), 512);
            try {
                documentSerializer.write(documentModel, bufferedWriter);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                bufferedWriter.close();
                byteArrayOutputStream.close();
                return byteArray;
            } catch (Throwable th) {
                try {
                    bufferedWriter.close();
                } catch (Throwable th2) {
                    // A close error is attached as suppressed, so the original failure stays the
                    // one that is thrown.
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
