/*
 * Keeps the suspended state of session.deliverTranscript, with fields that hold its values between
 * resumptions. invokeSuspend stores the resumed result and sets the sign bit of label. It then
 * re-enters deliverTranscript with this continuation.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.voice.VoiceInputSession
import kotlin.jvm.internal.Ref
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeliverTranscriptContinuation(
    val session: VoiceInputSession,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var context: Context? = null
    var transcript: String? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return session.deliverTranscript(null, null, null, false, this)
    }
}
