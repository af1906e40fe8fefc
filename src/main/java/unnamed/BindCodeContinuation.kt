package unnamed

import android.util.Log
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

internal class BindCodeContinuation(
    private val service: PrireLiaService,
    private val request: TypedIdentifierNode,
) {
    /**
     * Exceptions other than cancellation are logged and returned as a failure instead of being
     * thrown to the caller.
     */
    suspend fun run(): Result<ErrorResponse> =
            try {
                val apiResponse = this.
        service.bindUserCode(request)
                Result.success(apiResponse)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.e("ApiUtils", "bindCode error", e)
                Result.failure(e)
            }
}
