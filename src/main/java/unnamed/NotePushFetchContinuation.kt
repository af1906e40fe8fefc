/*
 * Requests a notes batch for one note id, and returns the response or any thrown Exception as a
 * Result.
 */
package unnamed

suspend fun NotePushFetchContinuation(apiHolder: ApiClientHolder2, noteId: String): Result<Any?> =
    try {
        Result.success(apiHolder.configStore.getNotesBatch(NoteFetchRequest(apiHolder.clientInfo, ListFactory.of(noteId))))
    } catch (cause: Exception) {
        Result.failure(cause)
    }
