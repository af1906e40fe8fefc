/*
 * Requests a share link for the given URL under the label "actionCard", parses the body into a
 * NoteShareResponse, and hands the link to onResult before opening the system text share with it.
 * The sharing flag stays true for the whole call and is cleared in finally. Failures, including a
 * missing link, are logged and shown as a toast, while cancellation is rethrown.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R
import kotlin.coroutines.cancellation.CancellationException

class ShareHtmlCardLambda(private val context: Context, private val sharing: MutableState<Boolean>, private val url: String?, private val onResult: (String) -> Unit) {
    suspend fun invokeSuspend() {
        val streamClient = ApiClientHolder2.getInstance(context)
        try {
            sharing.value = true
            val api = streamClient.streamClient()
            val response =
                api.shareNote(
                    NoteShareRequest(
                        label = "actionCard",
                        shareUrl = url,
                    ),
                )
            if (response.code != ResponseCode.SUCCESS.code) {
                throw RuntimeException(
                    "response error",
                )
            }
            // Parsing happens only after the code check passes; a null body or a null shareUrl
            // then becomes an exception in the next step.
            val body =
                parseResponse(response, NoteShareResponse::class.java, streamClient.interceptedClient)

            val shareUrl =
                body?.shareUrl ?: throw RuntimeException(
                    "Link is null",
                )
            // onResult runs before the share UI opens, so the caller keeps the link even if
            // shareText throws and the toast is shown.
            onResult(shareUrl)
            context.shareText("", content = shareUrl, context.getString(2132020044))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DebugLog.logException(e)
            context.showToast(
                R.string.share_failed,
            )
        } finally {
            sharing.value = false
        }
    }
}
