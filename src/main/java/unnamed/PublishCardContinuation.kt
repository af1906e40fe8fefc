/*
 * Asks the API for a note share link and, on success, records the link on the sheet state and
 * opens a text share with it. Both busy flags are raised for the request and lowered in finally,
 * so they reset whether it succeeds or fails. A status other than CODE_0, a missing link or any
 * thrown exception ends in a logged error and a retry toast.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R

class PublishCardContinuation(
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val sheetState: ShareActionSheetState,
    private val pendingTitle: String,
    private val subtitle: String,
) {
    suspend fun publish() {
        val apiClient = ApiClientHolder2.getInstance(context)
        try {
            // Set inside try so that finally clears them even if configStore or shareNote throws.
            loadingState.value = true
            sheetState.isBusy.value = true
            val apiService = apiClient.configStore
            val request =
                NoteShareRequest(
                    noteId = pendingTitle,
                    noteContext = subtitle,
                    sourceType = "note",
                    sourceId = pendingTitle,
                )
            val response = apiService.shareNote(request)
            val code = response.code
            // Any other code is turned into an exception so the catch shows the retry toast.
            if (code == StatusCode.CODE_0.code) {
                val data =
                    ApiRequests.callWithDefaults(
                        response,
                        NoteShareResponse::class.java,
                        apiClient.cachedId,
                    )
                "createLinkResponse $data".also { DebugLog.logMessage(it, "OnPrireLia") }
                // A null parse result and a null shareUrl both reach the else branch.
                val link = data?.shareUrl
                if (link != null) {
                    // The link is stored under pendingTitle before the share is opened.
                    sheetState.resolveResult(pendingTitle, link)
                    shareText(context, "", link)
                } else {
                    throw RuntimeException("Link is null")
                }
            } else {
                throw RuntimeException("response error")
            }
        } catch (exception: Exception) {
            DebugLog.logException(exception)
            ToastHelper.showToastResource(
                context,
                R.string.networkerror_retry,
            )
        } finally {
            loadingState.value = false
            sheetState.isBusy.value = false
        }
    }
}
