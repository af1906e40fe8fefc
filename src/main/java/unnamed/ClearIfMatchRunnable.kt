/*
 * Clears the holder's current utterance and speech state, but only while its id still matches this
 * one.
 */
package unnamed

class ClearIfMatchRunnable(
    private val utteranceId: String?,
    private val holder: TtsSpeaker,
) : Runnable {
    override fun run() {
        // A null id never matches, so it clears nothing.
        if (utteranceId != null && holder.currentUtteranceId == utteranceId) {
            holder.currentUtteranceId = null
            holder.speechState.value = null
        }
    }
}
