package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref

class TranscriptDeliveryBlock(
    private val context: Context,
    private val sessionRef: Ref.ObjectRef<VoiceChatTarget?>,
    private val transcript: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val appContext = context.applicationContext
        // Reads sessionRef.element at call time, not at construction; it may be null.
        return sendVoiceMessage(
            appContext,
            sessionRef.element,
            transcript,
        )
    }
}
