/*
 * Wraps a TextToSpeech engine and tracks the current utterance and a speech state flow.
 * speakPending flushes the queue and speaks; on an immediate error, scheduleRetry clears the state
 * on the main thread only if that utterance is still current. release resets the tracked state and
 * shuts the engine down.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import kotlinx.coroutines.flow.MutableStateFlow

internal class TtsSpeaker(context: Context) {
    private val context = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private var tts: TextToSpeech? = null
    private var ready = false
    private var pendingSpeech: PendingSpeech? = null
    /**
     * Guards late main-thread callbacks: a posted clear applies only while this id still matches.
     */
    private var currentUtteranceId: String? = null
    private var lastSpeakTime = 0L
    private val speechState = MutableStateFlow<Pair<String, String>?>(null)

    fun release() {
        pendingSpeech = null
        currentUtteranceId = null
        speechState.value = null
        // After tts is nulled, speak returns null rather than ERROR, so speakPending does nothing
        // and schedules no retry.
        tts?.stop()
        tts?.shutdown()
        tts = null
        ready = false
    }

    fun scheduleRetry(utteranceId: String) {
        // The check runs later on the main looper; if a newer speakPending or release changes
        // currentUtteranceId in between, the clear is skipped.
        mainHandler.post {
            if (currentUtteranceId == utteranceId) {
                speechState.value = null
            }
        }
    }

    fun speakPending(speech: PendingSpeech) {
        pendingSpeech = null
        currentUtteranceId = speech.utteranceId
        // QUEUE_FLUSH drops any utterance still queued or playing, so only the latest speech is
        // heard.
        val result = tts?.speak(speech.text, TextToSpeech.QUEUE_FLUSH, null, speech.utteranceId)
        if (result == TextToSpeech.ERROR) {
            scheduleRetry(speech.utteranceId)
        }
    }

    data class PendingSpeech(
        val chatId: String,
        val text: String,
        val utteranceId: String
    )
}
