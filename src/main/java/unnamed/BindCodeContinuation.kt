package unnamed

import android.util.Log
import kotlin.Result

internal class BindCodeContinuation(
    private val service: PrireLiaService,
    private val request: TypedIdentifierNode,
) {
    /**
     * Exceptions are logged and returned as a failure instead of being thrown to the caller.
     */
    suspend fun run(): Result<ErrorResponse> =
            try {
                val apiResponse = this.
        service.bindUserCode(request)
                Result.success(apiResponse)
            } catch (e: Exception) {
                Log.e("ApiUtils", "bindCode error", e)
                Result.failure(e)
            }
}
