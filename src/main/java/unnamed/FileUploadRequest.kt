/*
 * Builds a multipart body from the path and file, then uploads it, wrapping the response or any
 * exception in a Result2.
 */
package unnamed

class FileUploadRequest(
    private val path: String,
    private val uri: UploadFile,
    private val progressCallback: (Float) -> Unit,
    private val apiService: PrireLiaService,
) {
    suspend fun invokeSuspend(): Result2<Any?> {
        return try {
            val (part, map) = ApiRequests.buildMultipartFromPath(path, uri, progressCallback)
            val response = apiService.uploadFile(part, map)
            Result2(response)
        } catch (e: Exception) {
            // Errors are logged under the OnPrireLia tag and returned as a Failure, so callers
            // inspect the result instead of catching.
            DebugLog.logMessage("transcriptions error ${e.message}", "OnPrireLia")
            Result2(Result2.Failure(e))
        }
    }
}
