/*
 * Listens for voice chat results and applies one to the ask screen when it belongs to this
 * screen's session. run begins collecting the voice manager's result flow only when the screen is
 * at least RESUMED and the view model is not busy. On each emission the collector finds the
 * activity and matches the holder's fresh entry against the activity's voice_session_id extra and
 * the current destination, consuming the entry under a lock. An authorized match either opens the
 * result's chat with reset state, or places the recognized text in the input with the cursor at
 * its end.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import unnamed.AskTextState
import unnamed.ConfigManager
import unnamed.Emitter
import unnamed.NoteLikeSheetContent
import unnamed.SelectionConverter
import unnamed.TextFieldValue
import unnamed.TextRangeUtils
import unnamed.ToastUtils
import unnamed.VoiceChatDestination
import unnamed.VoiceChatResult
import androidx.compose.runtime.MutableState

class VoiceSessionCollectJob(
    private val viewModel: AskViewModel2,
    private val lifecycleState: MutableState<Lifecycle.State>,
    private val context: Context,
    private val appContext: Context,
    private val textState: AskTextState,
    private val destinationState: MutableState<VoiceChatDestination>,
) {
    suspend fun run() {
        // Both guards are checked once, before collecting; a state below RESUMED skips collection
        // entirely.
        if (lifecycleState.value.compareTo(Lifecycle.State.RESUMED) < 0) {
            return
        }
        if (viewModel.isBusy.value) {
            return
        }
        val collector = VoiceSessionCollector(
            context,
            viewModel,
            appContext,
            textState,
            destinationState
        )
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        VoiceSessionManager.resultFlow.flow.collect(collector)
    }

    /**
     * Holds the state objects themselves, so each emission reads whatever destination is current
     * at that moment.
     */
    class VoiceSessionCollector(
        private val context: Context,
        private val viewModel: AskViewModel2,
        private val appContext: Context,
        private val textState: AskTextState,
        private val destinationState: MutableState<VoiceChatDestination>,
    ) : Emitter<VoiceChatResult> {

        // The emitted value only signals a new result; the result itself is taken from the holder.
        override suspend fun emit(value: VoiceChatResult) {
            val destination = destinationState.value
            // Without an activity there is no session id to match, so nothing is applied.
            val activityFindActivity = NoteLikeSheetContent.findActivity(context)
            val voiceChatResult: VoiceChatResult? = if (activityFindActivity != null) {
                // A missing extra is null and matches only an entry whose sessionId is also null.
                val stringExtra = activityFindActivity.intent.getStringExtra("voice_session_id")
                val voiceSessionResultHolder = VoiceSessionManager.voiceSessionResultHolder
                val uid = ConfigManager.UserSessionManagerCompanion.getInstance(context).uid
                // elapsedRealtime is monotonic, so wall-clock changes do not affect freshness.
                val now = SystemClock.elapsedRealtime()
                // Takes the pending result only if it belongs to this session and destination.
                val matched: VoiceChatResult? = synchronized(voiceSessionResultHolder) {
                    val entry = voiceSessionResultHolder.getFreshEntry(now, uid)
                    if (entry != null && stringExtra == entry.sessionId &&
                        entry.target.destination.type == destination.type
                    ) {
                        val chatId = destination.chatId
                        // With no chat id on the current destination, a type match is enough.
                        // Otherwise the entry is rejected only when neither its target destination
                        // nor its own chatId matches: current chat "a", target chat "b" and entry
                        // chatId "a" is still accepted.
                        if (chatId != null && !chatId.isBlank()) {
                            val entryDestination = entry.target.destination
                            val sameDestination = entryDestination.type == destination.type &&
                                entryDestination.chatId == destination.chatId
                            if (!sameDestination && destination.chatId != entry.chatId) {
                                return@synchronized null
                            }
                        }
                        // Clearing under the same lock as the read stops any other code that
                        // synchronizes on the holder from taking this entry too.
                        voiceSessionResultHolder.entry = null
                        entry
                    } else {
                        null
                    }
                }
                if (matched == null) {
                    val currentUid = ConfigManager.UserSessionManagerCompanion.getInstance(context).uid
                    // Voice jobs are cancelled only when nothing fresh remains for the current
                    // uid; a fresh entry for another session or destination keeps them running.
                    if (voiceSessionResultHolder.getFreshEntry(SystemClock.elapsedRealtime(), currentUid) == null) {
                        VoiceSessionManager.cancelJobs()
                    }
                    null
                } else {
                    // Removing the extra stops later results with this session id from matching
                    // this activity.
                    activityFindActivity.intent.removeExtra("voice_session_id")
                    VoiceSessionManager.pendingResult.value = null
                    VoiceSessionManager.recognitionJob?.cancel(null)
                    if (VoiceSessionManager.pendingRequest == null) {
                        VoiceSessionManager.preparationJob?.cancel(null)
                    }
                    // The entry is already consumed, so a failed auth check drops the result for
                    // good.
                    if (matched.target.verifyAuth(context)) matched else null
                }
            } else {
                null
            }
            if (voiceChatResult == null) {
                return
            }
            // The result's own chatId comes first, then its target's chatId; a null or blank value
            // leaves currentChatId unchanged.
            var str2 = voiceChatResult.chatId
            if (str2 == null) {
                str2 = voiceChatResult.target.destination.chatId
            }
            if (str2 != null && !str2.isBlank()) {
                viewModel.currentChatId.value = str2
            }
            // A result carrying its own chatId opens that chat fresh: input, requests, error, mode
            // and first streamed message id are reset, and the recognized text is never inserted.
            val resultChatId = voiceChatResult.chatId
            if (resultChatId != null) {
                viewModel.errorEvents.updateState(null, TextFieldValue(""))
                viewModel.activeRequests.clear()
                viewModel.errorFlow.value = null
                viewModel.chatMode.value = null
                viewModel.contextBuilder.claudeFirstStreamedMessageId.value = null
                viewModel.sessionId(resultChatId, keepInput = false)
                return
            }
            // This id came only from the target destination, so the session switches while keeping
            // the current input.
            if (str2 != null && !str2.isBlank()) {
                viewModel.sessionId(str2, keepInput = true)
            }
            // Auth is checked a second time, now with appContext, before the text is written.
            if (!voiceChatResult.target.verifyAuth(appContext)) {
                return
            }
            val str4 = voiceChatResult.text
            val length = str4.length
            // Start and end both equal the length, for "hi" that is 2, so the cursor sits after
            // the last character.
            val textFieldValue = TextFieldValue(str4, TextRangeUtils.packRange(length, length))
            viewModel.errorEvents.updateState(null, textFieldValue)
            // textState also gets the draft's selection, converted from the target.
            textState.update(textFieldValue, SelectionConverter.convert(voiceChatResult.target.draft.selection))
            // A reset result additionally shows a toast from a string resource.
            if (voiceChatResult.wasReset) {
                ToastUtils.showToastResource(context, 2132018697)
            }
        }
    }
}
