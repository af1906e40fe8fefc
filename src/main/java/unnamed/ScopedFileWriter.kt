/*
 * Writes one serialized value to the store's file. It first checks that the scope is not closed,
 * then opens a Sentry-instrumented stream that truncates the file. It serializes the value into
 * that stream and syncs the descriptor to disk before the stream closes.
 */
package unnamed

import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream

internal class ScopedFileWriter<T>(
    file: File,
    serializer: StoreSerializer<T>
) : FileDataStore<T>(file, serializer), FileWriteScope<T> {

    override suspend fun writeAndSync(value: T) {
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { fileOutputStream ->
            serializer.writeTo(value, FileOutput(fileOutputStream))
            fileOutputStream.fd.sync()
        }
    }
}
