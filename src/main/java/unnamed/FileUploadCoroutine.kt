package unnamed

import android.util.Log

suspend fun uploadFile(
    filePath: String,
    uploadParams: UploadParams,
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
