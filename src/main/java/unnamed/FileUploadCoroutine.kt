package unnamed

import android.util.Log
import kotlin.Result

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
        Log.e(
            "ApiUtils", "transcriptions error",e
        )
        Result.failure(e)
    }
}
