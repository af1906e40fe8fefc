/*
 * Publishes a note as a link. It sends the title, body and payload to the server, decodes the
 * response into a NoteShareResponse, stores the returned URL in the Compose share URL state and
 * hands the URL to shareLink. Loading is set before the request and reset in finally. A
 * non-success code, a null link or any other exception is logged and shown as an operation-failed
 * toast.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R
import unnamed.ApiClientFactory
import unnamed.ApiRequests
import unnamed.DebugLog
import unnamed.NoteShareRequest
import unnamed.NoteShareResponse
import unnamed.NoteSharePayload
import unnamed.StatusCode
import unnamed.shareLink
import unnamed.showToastResource

internal class ShareLinkTask(
    private val context: Context,
    private val title: String,
    private val body: String,
    private val payload: NoteSharePayload,
    private val loading: MutableState<Boolean>,
    private val shareUrl: MutableState<String>
) {
    internal suspend operator fun invoke() {
        val client = ApiClientFactory.getInstance(context)
        try {
            loading.value = true
            val response =
                client.getConfigStore().shareNote(
                    NoteShareRequest(title = title, body = body, payload = payload)
                )
            if (response.code != StatusCode.CODE_0.code) {
                throw RuntimeException("response error")
            }
            // A missing response object or a null shareUrl both fall to the elvis and end in the
            // catch, so shareUrl is written only once a link exists.
            val link =
                ApiRequests.instance
                    .callWithDefaults(
                        response, NoteShareResponse::class.java, client.cachedId
                    )?.shareUrl
                    ?: throw RuntimeException("Link is null")
            shareUrl.value = link
            // This runs after the state update, so the stored URL stays set even if shareLink
            // throws.
            shareLink(context, "", shareUrl = link, title = context.getString(R.string.action_share))
        } catch (e: Exception) {
            DebugLog.logException(e)
            showToastResource(context, R.string.toast_operation_failed)
        } finally {
            AskFilePreviewShareHelper.setStateValue(loading, false)
        }
    }
}
