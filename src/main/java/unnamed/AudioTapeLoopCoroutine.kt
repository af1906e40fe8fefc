/*
 * Runs an endless tap loop as a resumable state machine whose label, scope and pointerId fields
 * survive each suspension. It waits for a down through u0w.b and calls onTap. It then reads events
 * from scope.S1 until the tracked pointer is no longer pressed, calls onTap again and waits for a
 * new down.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import androidx.compose.ui.input.pointer.PointerInputChange

@DebugMetadata(
    c = "com.lorleto.prirelia.common.ui.note.add.audio.AddAudioTapeUIKt\$AddAudioTapePage\$1\$1\$3\$1\$2\$3\$2\$1\$1\$1",
    f = "AddAudioTapeUI.kt",
    l = [320, 326],
    m = "invokeSuspend",
    v = 1
)
class AudioTapeLoopCoroutine(
    val onTap: Function0<Unit>,
    continuation: Continuation<in AudioTapeLoopCoroutine>?
) : d1r(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Id of the pointer whose down began the gesture; it is saved before each label 2 suspension
     * and read back on resume.
     */
    var pointerId: Long = 0L
    var label: Int = 0
    var scope: Any? = null

    override fun create(
        newScope: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val coroutine = AudioTapeLoopCoroutine(onTap, completion as Continuation<in AudioTapeLoopCoroutine>?)
        coroutine.scope = newScope
        return coroutine as Continuation<Unit>
    }

    /**
     * Starts a fresh instance with p1 as its scope; this always returns COROUTINE_SUSPENDED,
     * whatever invokeSuspend returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(
            p1,
            p2 as Continuation<*>
        ) as AudioTapeLoopCoroutine).invokeSuspend(
            Unit
        )
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(p1: Any?): Any? {
        var result = p1
        val scope = this.scope as zv2
        val label = this.label
        val onTap = this.onTap
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var pointerId = 0L
        // 0: wait for the first down, 1: the down arrived, 2: a pointer event arrived
        var step: Int
        // Label 1 resumes with the down's change and label 2 with a pointer event; any other
        // nonzero label is logged through Logger4.fail and null is returned.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    Logger4.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                pointerId = this.pointerId
                ResultKt.b(result)
                step = 2
            } else {
                ResultKt.b(result)
                step = 1
            }
        } else {
            ResultKt.b(result)
            step = 0
        }
        while (true) {
            when (step) {
                0 -> {
                    this.scope = scope
                    this.label = 1
                    // label is set to 1 before the call, so a suspended wait resumes in step 1
                    // with the change as its result.
                    result = u0w.b(scope, this, 2)
                    if (result === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    step = 1
                    continue
                }
                1 -> {
                    pointerId = (result as PointerInputChange).a
                    // onTap fires on the down itself, so one press and release calls it twice.
                    onTap.invoke()
                }
                else -> {
                    // Finds the first change whose id matches pointerId by wlp.a; with no match
                    // nothing is done and the loop waits for the next event.
                    val iterator = ((result as mlp).a as Iterable<*>).iterator()
                    var candidate: Any?
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = iterator.next()
                    } while (!wlp.a((candidate as PointerInputChange).a, pointerId))
                    val change = candidate as PointerInputChange?
                    if (change != null) {
                        if (!change.d) {
                            // Pointer released: report the tap and wait for the next down
                            onTap.invoke()
                            try {
                                change.a()
                            } catch (e: Throwable) {
                            }
                            step = 0
                            continue
                        }
                        // The pointer is still pressed, so change.a() is called; if it throws, it
                        // is retried only when nlp.f(change, false) is not the zero offset, and a
                        // second failure is ignored.
                        try {
                            change.a()
                        } catch (e: Throwable) {
                            try {
                                if (!Offset.c(nlp.f(change, false), 0L)) {
                                    change.a()
                                }
                            } catch (e2: Throwable) {
                            }
                        }
                    }
                }
            }
            this.scope = scope
            this.pointerId = pointerId
            // label 2 together with the saved pointerId makes the next resume continue searching
            // for the same pointer.
            this.label = 2
            result = scope.S1(olp.Main, this)
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
            step = 2
        }
    }
}
