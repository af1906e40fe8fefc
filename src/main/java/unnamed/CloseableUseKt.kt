@file:JvmName("CloseableUseKt")

package unnamed

/**
 * Reads the whole source into a fresh buffer and returns it.
 */
suspend fun readToBuffer(source: SuspendSource): DataBuffer {
    // The source is closed afterwards, also when reading fails.
    return source.use {
        val buffer = DataBuffer()
        it.readAll(buffer)
        buffer
    }
}
