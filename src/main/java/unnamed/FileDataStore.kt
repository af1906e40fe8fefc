/*
 * Reads one value from a file through a serializer and exposes it as a DataSource. readData goes
 * through readFrom, which opens the file and decodes it, returning the serializer's default when
 * the file cannot be found. After close is called, every later read fails.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileDataStore<T>(
    private val file: File,
    private val serializer: Serializer<T>
) : DataSource<T> {

    /**
     * Set once by close and never reset; each read checks it first.
     */
    private val closed: AtomicBoolean = AtomicBoolean(false)

    private suspend fun readFrom(): T? {
        // Throws IllegalStateException once the store is closed, before any file access.
        check(!closed.get()) { "This scope has already been closed." }
        try {
            FileInputStream(file).use { fileInputStream ->
                return serializer.readFrom(fileInputStream)
            }
        } catch (ex: FileNotFoundException) {
            // A missing file yields the default value; an existing one is opened again.
            if (file.exists()) {
                FileInputStream(file).use { fileInputStream ->
                    return serializer.readFrom(fileInputStream)
                }
            }
            // Reached only when the first open failed and the file does not exist.
            return serializer.defaultValue
        }
    }

    override suspend fun readData(): T? {
        return readFrom()
    }

    override fun close() {
        closed.set(true)
    }
}
