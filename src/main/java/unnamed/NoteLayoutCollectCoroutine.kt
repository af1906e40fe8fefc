/*
 * Coroutine body that passes viewModel.updatedNoteIds and a TimestampEmitter built from note and
 * lastUpdated to uhu.k, then stays suspended. It has no normal completion: a resume at label 1 is
 * turned into a thrown error, and any other non-zero label is logged and returns null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class NoteLayoutCollectCoroutine(
    private val viewModel: NoteViewModel2,
    private val note: Note2,
    private val lastUpdated: MutableState<Long>,
    zcd1: Continuation<in NoteLayoutCollectCoroutine>?,
) : SuspendLambda(2, zcd1 as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(o: Any?, zcd1: Continuation<*>): Continuation<Unit> {
        return NoteLayoutCollectCoroutine(viewModel, note, lastUpdated, zcd1 as Continuation<in NoteLayoutCollectCoroutine>) as Continuation<Unit>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        (create(o as CoroutineScope, o1 as Continuation<*>) as NoteLayoutCollectCoroutine).invokeSuspend(Unit)
        // Returns COROUTINE_SUSPENDED whatever the started body returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(o: Any?): Any? {
        val a1 = label
        if (a1 != 0) {
            if (a1 == 1) {
                throw ResumeErrors.toThrowable(o)
            }
            Logger4.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultKt.b(o)
        val k = viewModel.updatedNoteIds
        val a2 = TimestampEmitter(note, lastUpdated)
        label = 1
        uhu.k(k, a2, this)
        // Returned whatever uhu.k returned, so the body never yields a value on this path.
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
