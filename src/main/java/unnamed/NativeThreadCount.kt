package unnamed

/**
 * The "Threads:" line of the process status file, read into the first length bytes of buffer,
 * or null when it is not there.
 */
fun parseNativeThreadCount(length: Int, buffer: ByteArray): Long? {
    val text = String(buffer, 0, length.coerceIn(0, buffer.size), Charsets.US_ASCII)
    return text.lineSequence()
        .firstOrNull { it.startsWith("Threads:") }
        ?.substringAfter(':')
        ?.trim()
        ?.toLongOrNull()
}
