/*
 * Starts a voice chat session from the ask screen once it passes activation and microphone
 * permission checks. It checks activation, asks for permission, starts recording, then checks
 * activation again. It then builds a VoiceChatTarget from the signed-in user's session and the
 * view model's draft, attachments and suggestion state. Any failed check returns early and, when
 * resetOnFail is set, clears recordingState; a missing uid or session also shows a toast. The
 * finished target goes to VoiceSessionManager.
 */
package unnamed

import android.content.Context
import android.view.View
import com.lorleto.prirelia.common.ui.ask.AskAttachment
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.UploadResult
import com.lorleto.prirelia.common.ui.ask.hasError
import com.lorleto.prirelia.common.ui.ask.isUploading2
import com.lorleto.prirelia.common.ui.ask.toVoiceDestination
import com.lorleto.prirelia.common.ui.ask.uploadResult2
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R

suspend fun beginVoiceInput(
    context: Context,
    view: View,
    resetOnFail: Boolean,
    recordingState: MutableState<Boolean>,
    permissionCheck: suspend () -> Boolean,
    startRecording: suspend () -> Boolean,
    viewModel: AskViewModel2,
    askId: String,
) {
    // Activation is checked first so no permission prompt or recording happens when chat mode
    // cannot be entered.
    if (!ClickableModifier.canActivate(context, view, ChatMode.CHAT)) {
        if (resetOnFail) {
            recordingState.value = false
        }
        return
    }

    if (!permissionCheck()) {
        if (resetOnFail) {
            recordingState.value = false
        }
        return
    }

    startRecording()

    // The Boolean returned by startRecording is ignored; with resetOnFail, a recordingState left
    // false after recording ends the call here.
    if (resetOnFail && !recordingState.value) {
        return
    }

    // Checked again because activation may have changed during the suspending permission and
    // recording calls above.
    if (!ClickableModifier.canActivate(context, view, ChatMode.CHAT)) {
        if (resetOnFail) {
            recordingState.value = false
        }
        return
    }

    val appContext = context.applicationContext
    val sessionManager = UserSessionManager.getInstance(appContext)
    val targetUserId = sessionManager.uid
    // Null when there is no uid or createSession returns null, which leads to the toast below.
    val target: VoiceChatTarget? =
        targetUserId?.let { userId ->
            sessionManager.createSession(userId)?.let { session ->
                val prefillCandidate = viewModel.askPrefill2.value?.text
                // Page labels come only from a non-blank prefill; a null or blank prefill gives an
                // empty list.
                val pageLabels = prefillCandidate
                    ?.takeIf { it.isNotBlank() }
                    ?.let { splitPageLabels2(it) }
                    ?: emptyList()
                val hasPageLabels = pageLabels.isNotEmpty()

                // The chat title is used only when there are no page labels and it is still one of
                // chatItems.
                val titleSource = viewModel.chatTitle.value
                    ?.takeIf { !hasPageLabels && viewModel.chatItems.contains(it) }

                // Takes the first non-blank of subtitle, title, then fallbackTitle (only when
                // ready), and drops the result when chatIdValue is null or blank.
                val currentChatIdForVoice = titleSource?.let { source ->
                    source.meta.subtitle?.takeIf { it.isNotBlank() }
                        ?: source.meta.title?.takeIf { it.isNotBlank() }
                        ?: source.fallbackTitle.takeIf { source.isReady && it.isNotBlank() }
                }?.takeIf { !viewModel.chatIdValue.value.isNullOrBlank() }

                val defaultSuggestion = viewModel.defaultSuggestion.selection.value

                val destination = viewModel.toVoiceDestination()

                // A draft note of type "note" makes the request a Note; anything else, including
                // no draft, makes it AskAi.
                val textType = (if (viewModel.draftNote.value?.type == "note") {
                    AskTextType.Note
                } else {
                    AskTextType.AskAi
                }).value
                val questionText = viewModel.chatIdValue.value
                val noteIdForVoice = viewModel.draftNote.value?.id
                val attachmentItems: List<AskAttachmentItem> = viewModel.activeRequests.mapNotNull { request ->
                    request.toAttachment2()?.copy()
                }

                // Blank ids and duplicates are dropped, so note ids [a, a, ""] become [a].
                val noteAttachmentIds = viewModel.activeRequests.filterIsInstance<AskAttachment.NoteAttachment>()
                    .map { it.noteRecord.id }.filter { it.isNotBlank() }.distinct()
                val topicAttachmentIds = viewModel.activeRequests.filterIsInstance<AskAttachment.TopicAttachment>()
                    .map { it.topicRecord.id }.filter { it.isNotBlank() }.distinct()

                // The suggested prompt only applies when no chat title was picked for the voice request
                val fallbackPromptId = viewModel.currentDraftNote.value?.id
                    ?: defaultSuggestion?.promptId
                        ?.takeIf { currentChatIdForVoice == null && it.isNotBlank() }

                // A blank queryId is sent as null.
                val fallbackQueryId = defaultSuggestion?.queryId
                    ?.takeIf { it.isNotBlank() }

                val clientRequestId = RequestIds.newId()
                val modelTierId = viewModel.currentTier.value.tierId
                // Memory counts as on when the preference has never been stored.
                val memoryEnabled = sessionManager.getBoolean(PreferenceKey.MEMORY_SWITCH, true)
                val request = AgentTextRequestInput(
                    textType = textType,
                    question = questionText,
                    draftNoteId = noteIdForVoice,
                    attachments = attachmentItems,
                    noteAttachmentIds = noteAttachmentIds,
                    topicAttachmentIds = topicAttachmentIds,
                    promptId = fallbackPromptId,
                    pageNames = pageLabels,
                    queryId = fallbackQueryId,
                    clientRequestId = clientRequestId,
                    docTitle = currentChatIdForVoice,
                    modelTierId = modelTierId,
                    memoryEnabled = memoryEnabled,
                )

                // Sending is blocked while any attachment is uploading, has errored or hit an
                // upload limit; with no attachments canSend is true.
                val canSend = viewModel.activeRequests.none { item ->
                    item.isUploading2() || item.hasError() || (item.uploadResult2() is UploadResult.LimitExceeded)
                }

                VoiceChatTarget(
                    uid = targetUserId,
                    session = session,
                    textTarget = destination,
                    textRequest = request,
                    canSend = canSend,
                    queryId = askId,
                    editingMessage = viewModel.editingMessage.value
                )
            }
        }

    if (target == null) {
        ToastUtils.showToastResource(context, R.string.toast_no_auth)
        if (resetOnFail) {
            recordingState.value = false
        }
        return
    }

    // defaultActive mirrors resetOnFail.
    VoiceSessionManager.startSession(
        context = context,
        origin = ChatMode.CHAT,
        target = target,
        defaultActive = resetOnFail
    )
}
