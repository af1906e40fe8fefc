package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A two-argument function reference named transcriptionFailureMessage and bound to a
 * NoteDetailViewModel. Invoking it casts its arguments to a String and a Continuation.
 */
class TranscriptionFailureRef(viewModel: NoteDetailViewModel) : FunctionReferenceImpl(
    2,
    viewModel,
    NoteDetailViewModel::class.java,
    "transcriptionFailureMessage",
    "transcriptionFailureMessage(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<Any?, Any?, Any?> {
    override fun invoke(str: Any?, obj: Any?): Any? {
        // It hands those arguments to noteRepository.recordFailure and returns that call's result
        // unchanged.
        return (receiver as NoteDetailViewModel)
            .noteRepository.recordFailure(str as String, obj as Continuation<*>)
    }
}
