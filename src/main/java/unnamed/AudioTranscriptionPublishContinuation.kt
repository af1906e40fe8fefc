/*
 * Holds the suspended state of NoteRepository.handleAudioTranscriptionPublishCommittedNote so it
 * can resume after a pause: step records where it stopped, and the other fields keep its locals
 * across the pause.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AudioTranscriptionPublishContinuation(
    completion: Continuation?,
) : ContinuationImpl(completion) {
    var step: Int = 0
    var result: Any? = null

    var repository: NoteRepository? = null
    var committedRef: Ref.ObjectRef<*>? = null
    var transcription: TranscriptionRecord? = null
    var note: NoteRecord? = null
    var savedInt: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption.
        this.step = this.step or Int.MIN_VALUE
        // Re-enters the function with this object, whose fields carry the saved locals.
        return NoteRepository.handleAudioTranscriptionPublishCommittedNote(
            null, null, null, null, this,
        )
    }
}
