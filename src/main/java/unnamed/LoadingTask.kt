package unnamed

/** A load that the todo screen runs unless another is already running. */
fun interface LoadingTask {
    suspend fun run()
}
