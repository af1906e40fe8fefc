package unnamed

// Runs the write block, then the follow-up block, and returns what the write block produced.
suspend fun transcriptionWriteResultCoroutine(writeBlock: suspend () -> Any?, resultBlock: suspend () -> Unit): Any? {
    val result = writeBlock()
    // Skipped when writeBlock throws; a throw here discards the write result.
    resultBlock()
    return result
}
