/*
 * Asks the stream API to copy the given URL under the label "actionCard", and keeps the shared
 * loading flag true while the request runs. On a success code the caller receives an empty string;
 * any other failure is logged and shown as a share-failure toast.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R
import kotlin.coroutines.cancellation.CancellationException

class CardActionLambda(private val context: Context, private val loading: MutableState<Boolean>, private val url: String?, private val onResult: (String) -> Unit) {
    suspend fun invokeSuspend() {
        val streamClient = ApiClientHolder2.getInstance(context)
        try {
            // Setting the flag inside try means the finally block clears it even if streamClient()
            // or the request throws.
            loading.value = true
            val api = streamClient.streamClient()
            val response =
                api.copyNote(
                    ShareRequest(
                        label = "actionCard",
                        url = url,
                    ),
                )
            // Turning a non-success code into an exception sends it down the same log-and-toast
            // path as a network failure.
            if (response.code != ResponseCode.SUCCESS.code) {
                throw RuntimeException(
                    "response error",
                )
            }
            onResult("")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally and is not reported as a
            // failed share; finally still clears loading.
            throw e
        } catch (e: Exception) {
            DebugLog.logException(e)
            context.showToast(
                R.string.share_failed,
            )
        } finally {
            loading.value = false
        }
    }
}
