/*
 * Handles a tap on a chat answer. It shows a failure toast, or stops the answer if it is already
 * being spoken, or queues the answer as pending speech on TtsSpeaker and speaks it, first creating
 * the engine when none exists.
 */
package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import com.lorleto.prirelia.R

class SpeakAnswerAction(
    private val failed: Boolean,
    private val context: Context,
    private val viewModel: TtsSpeaker,
    private val item: ChatGroup,
    val answer: String
) : () -> Any? {
    override fun invoke(): Any? {
        if (failed) {
            ToastUtils.showToastResource(context, R.string.show_failed_load)
        } else {
            val replyId = item.id
            val content = answer
            if (!content.isBlank()) {
                // Tapping the answer that is currently spoken stops it
                if (viewModel.speechState.value == replyId) {
                    viewModel.pendingSpeech = null
                    viewModel.currentUtteranceId = null
                    viewModel.tts?.stop()
                    viewModel.speechState.value = null
                } else {
                    // The counter is incremented before the id is built, so each request gets a
                    // distinct utterance id; a counter of 2 yields ask_answer_3.
                    viewModel.lastSpeakTime++
                    viewModel.pendingSpeech = TtsSpeaker.PendingSpeech(
                        replyId = replyId,
                        text = content,
                        utteranceId = "ask_answer_${viewModel.lastSpeakTime}"
                    )
                    viewModel.speechState.value = replyId
                    viewModel.tts?.stop()
                    // A new engine is given a TtsInitListener. An existing engine that isn't ready
                    // leaves the request stored in pendingSpeech.
                    if (viewModel.tts == null) {
                        viewModel.tts = TextToSpeech(viewModel.context, TtsInitListener(viewModel))
                    } else if (viewModel.ready) {
                        viewModel.pendingSpeech?.let { viewModel.speakPending(it) }
                    }
                }
            }
        }
        return Unit
    }
}
