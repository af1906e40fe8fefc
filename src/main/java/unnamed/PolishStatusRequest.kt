/*
 * Wraps one sentence-polish status call in a Result, logging any failure under the "ApiUtils" tag.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

class PolishStatusRequest(
    private val api: ApiService,
    private val request: SessionBoundRequest,
) {
    suspend fun run(): Result<PolishStatusInfo> = try {
        Result.success(api.getPolishStatus(request))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("ApiUtils", "sentence polish status error", e)
        Result.failure(e)
    }
}
