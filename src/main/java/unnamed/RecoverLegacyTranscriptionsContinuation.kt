/*
 * Continuation for NoteRepository.recoverLegacyCompletedMemoTranscriptions. Its fields keep the
 * user id, services, iterator, current transcription, note, memo and timestamp across suspensions.
 * Each resume re-enters that function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Iterator
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class RecoverLegacyTranscriptionsContinuation(
    @JvmField val repository: NoteRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    /**
     * Marks the resume point. invokeSuspend sets the top bit so the function treats the call as a
     * resume rather than a fresh start.
     */
    @JvmField var label: Int = 0

    @JvmField var result: Any? = null
    @JvmField var uid: String? = null
    @JvmField var configManager: ConfigManager? = null
    @JvmField var tokenResolver: CachedTokenResolver? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var transcription: TranscriptionRecord? = null
    @JvmField var sourceId: String? = null
    @JvmField var noteRecord: NoteRecord? = null
    @JvmField var memo: NoteRecord2? = null
    @JvmField var memoRef: Ref.ObjectRef<*>? = null
    @JvmField var timestamp: Long = 0L

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return NoteRepository.recoverLegacyCompletedMemoTranscriptions(repository, null, this)
    }
}
