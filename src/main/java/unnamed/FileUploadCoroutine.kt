/*
 * Builds a default multipart request from the file path and parameters, uploads it, and wraps the
 * response or any exception in a Result.
 */
package unnamed

import android.util.Log
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

suspend fun uploadFile(
    filePath: String,
    uploadParams: TypedItem,
    apiService: ApiService
): Result<ErrorResponse> {
    return try {
        val (part, params) = ApiRequests.buildDefaultMultipart(filePath, uploadParams)
        val response = apiService.uploadApp(part, params)
        Result.success(response)
    } catch (e: Exception) {
        // Cancellation is rethrown so that coroutine cancellation still propagates.
        if (e is CancellationException) throw e
        Log.e(
            "ApiUtils", "transcriptions error",e
        )
        Result.failure(e)
    }
}
