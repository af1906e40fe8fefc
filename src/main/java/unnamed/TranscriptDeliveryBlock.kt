/*
 * A suspend function object that, when invoked, passes the target and transcript with the
 * application context to submitVoiceMessage and returns its String.
 */
package unnamed

import android.content.Context

class TranscriptDeliveryBlock(
    private val context: Context,
    private val target: VoiceChatTarget,
    private val transcript: String
) : suspend () -> String {
    override suspend fun invoke(): String {
        val appContext = context.applicationContext
        return submitVoiceMessage(
            appContext,
            target,
            transcript,
        )
    }
}
