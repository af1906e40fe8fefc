/*
 * Wraps a single call to NoteRepository.transcribeMemo as a one-argument suspend lambda. It passes
 * the memo id, request, language code, audio path, callback and the two Ref holders through
 * unchanged. Every copy made by create shares the same Ref objects, so writes to the counter or
 * text through them are seen by whoever supplied them. invokeSuspend is a two-state machine: state
 * 0 starts the call, and state 1 completes after a resume.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class MemoTranscriptionSuspendLambda(
    private val repository: NoteRepository,
    private val memoId: String,
    private val transcriptionRequest: TranscriptionRecord?,
    private val languageCode: String,
    private val audioPath: String?,
    private val progressCounter: Ref.IntRef,
    private val transcribedText: Ref.ObjectRef<String?>,
    private val callback: Memo,
    continuation: Continuation<MemoTranscriptionSuspendLambda?>
) : SuspendLambda(1, continuation), Function1<Continuation<Unit?>?, Any?> {
    /**
     * Coroutine state: 0 before the call starts, 1 once transcribeMemo has been entered.
     */
    private var label = 0

    /**
     * Builds a fresh instance holding the same captured values, so each run gets its own label
     * starting at 0.
     */
    override fun create(continuation: Continuation<*>?): Continuation<Unit?> {
        return MemoTranscriptionSuspendLambda(
            repository, memoId, transcriptionRequest, languageCode, audioPath, progressCounter,
            transcribedText, callback, continuation as Continuation<MemoTranscriptionSuspendLambda?>
        ) as Continuation<Unit?>
    }

    /**
     * Runs a new instance from state 0 rather than this one, so this object's label is never
     * advanced by invoke.
     */
    override fun invoke(p1: Continuation<Unit?>?): Any? {
        return (create(p1) as MemoTranscriptionSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // Set before the call, so a later resume of this continuation lands in state 1
                // instead of starting the transcription again.
                this.label = 1
                val obj: Any? = NoteRepository.transcribeMemo(
                    repository,
                    memoId,
                    transcriptionRequest,
                    languageCode,
                    audioPath,
                    progressCounter,
                    transcribedText,
                    callback,
                    this
                )
                // The suspended marker tells the caller to wait for a resume. Any other value
                // means the call finished without suspending, and Unit is returned.
                return if (obj === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    CoroutineSingletons.COROUTINE_SUSPENDED
                } else Unit
            }
            1 -> {
                // Rethrows a failure delivered by the resume; otherwise the lambda is done.
                ResultKt.throwOnFailure(result)
                return Unit
            }
            else -> {
                // Any label other than 0 or 1 means resume came without a prior invoke.
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
