package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URLEncoder
import java.util.Date
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel

class ShareActionSheetState(val repository: NoteRepository2) {
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Rendezvous channel: a send suspends until a pending request is receiving, so each sent
     * Boolean resumes exactly one waiting request.
     */
    val requestFlow: Channel<Boolean> = Channel(Channel.RENDEZVOUS)
    /**
     * The first element is used as a note uuid when request looks up a stored publish URL.
     */
    val shareTarget: MutableState<Pair<String, String>?> = mutableStateOf(null)
    val result: MutableState<String?> = mutableStateOf(null)
    val titleText: MutableState<String> = mutableStateOf("")
    val subtitleText: MutableState<String> = mutableStateOf("")
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
    val locationText: MutableState<String> = mutableStateOf("")
    val isBusy: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Default no-ops until request replaces all five handlers on each call.
     */
    var onShareClick: () -> Unit = {}
    var onCopyClick: () -> Unit = {}
    var onOpenClick: () -> Unit = {}
    var onSaveClick: () -> Unit = {}
    var onCancelClick: () -> Unit = {}

    companion object {
        fun open_new_obsidian_note(context: Context, name: String, content: String) {
            // URLEncoder uses form encoding, which turns spaces into "+", for example "My Vault"
            // becomes "My+Vault" and then "My%20Vault". A literal plus is already "%2B", so only
            // spaces are changed.
            val vault: String = URLEncoder.encode(ConfigManager.getInstance(context).getSettingString(SettingKey.OBSIDIAN_VAULT, ""), "UTF-8").replace("+", "%20", false)
            val noteName: String = URLEncoder.encode(name, "UTF-8").replace("+", "%20", false)
            val noteContent: String = URLEncoder.encode(content, "UTF-8").replace("+", "%20", false)
            val uri: Uri? = Uri.parse("obsidian://new?vault=$vault&name=$noteName&content=$noteContent")
            val intent = Intent("android.intent.action.VIEW", uri)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun send_note_to_app(context: Context, lastPdfTitle: String, lastPdfContent: String) {
            shareText(context, lastPdfTitle, lastPdfContent)
        }
    }

    suspend fun requestShare(
        context: Context,
        title: String,
        subtitle: String,
        location: String,
        onCopyLink: () -> Unit,
        onOpenInObsidian: () -> Unit,
        onShareFile: () -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit
    ): Boolean {
        // With no target and no url, resolvedUrl is null, so result is cleared for this request.
        return request(context, title, subtitle, location, null, null, true, onCopyLink, onOpenInObsidian, onShareFile, onDismiss, onCancel)
    }

    suspend fun createNote(context: Context, title: String, content: String, folderType: String, uuid: String, payload: String, customCategories: List<String> = emptyList(), startTime: Date? = null, endTime: Date? = null) {
        // The message passed to withLoading is empty. Categories default to empty and both times
        // default to null.
        DialogUtils.withLoading(context, "") { ShareToNotionCoroutine(context, startTime, endTime, title, content, folderType, uuid, payload, customCategories) }
    }

    // Shows the sheet and suspends until a choice is sent through requestFlow.
    suspend fun request(
        context: Context,
        title: String,
        subtitle: String,
        location: String,
        currentUuid: Pair<String, String>?,
        url: String?,
        showDialog: Boolean,
        onCopyLink: () -> Unit,
        onOpenInObsidian: () -> Unit,
        onShareFile: () -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit
    ): Boolean {
        // An explicit url wins. Otherwise the note's publishUrl is used, and the value is null
        // when there is no target, no note or no stored URL.
        val resolvedUrl = url ?: (currentUuid?.first?.let { repository.getNote(it, true)?.publishUrl })
        shareTarget.value = currentUuid
        result.value = resolvedUrl
        titleText.value = title
        subtitleText.value = subtitle
        locationText.value = location
        isVisible.value = showDialog
        onShareClick = onShareFile
        onCopyClick = onDismiss
        onOpenClick = onCancel
        onSaveClick = onCopyLink
        onCancelClick = onOpenInObsidian
        isBusy.value = false
        AnalyticsLogger.logEvent("click_location", location, EventTarget.DEFAULT, context, "common_share_click")
        isLoading.value = true
        // finally clears isLoading even when the wait ends by cancellation or a closed channel,
        // which makes receive throw.
        val confirmed = try { requestFlow.receive() } finally { isLoading.value = false }
        return confirmed
    }

    /**
     * The stored note is updated only if it exists, but result is always set to value.
     */
    suspend fun resolveResult(pendingUuid: String, value: String) {
        val note = repository.getNote(pendingUuid, true)
        if (note != null) {
            note.publishUrl = value
            repository.saveNote(note)
        }
        result.value = value
    }
}
