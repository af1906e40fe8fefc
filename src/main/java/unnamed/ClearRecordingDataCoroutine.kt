/*
 * A two-argument suspend lambda that suspends once through Yielding.yieldNow and then runs the
 * RecordingsActions callback. invoke builds a fresh instance through create and starts it with
 * Unit, and invokeSuspend uses label to carry on after the yield whether or not it suspended.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRecordingDataActivity\$showClearConfirmDialog\$1\$1\$1\$1",
    f = "SettingsRecordingDataActivity.kt",
    l = [338],
    m = "invokeSuspend",
    v = 1
)
class ClearRecordingDataCoroutine(
    val callback: RecordingsActions,
    completion: CoroutineContinuation<*>?
) : CoroutineLambda(2, completion), TwoArgCallback<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the yield and 1 after it; any other value reaches the illegal-state
     * branch.
     */
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // label is set to 1 before yielding, so a later resume goes straight to the
                // callback; if the yield does not suspend, control falls through to the callback
                // at once.
                label = 1
                if (Yielding.yieldNow(this) === coroutineSuspended) return coroutineSuspended
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        callback.invoke()
        return Unit.INSTANCE
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit>? {
        // A new instance for each call keeps label separate between invocations; value is not
        // used.
        return ClearRecordingDataCoroutine(callback, completion) as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation<*>?) as ClearRecordingDataCoroutine).invokeSuspend(Unit.INSTANCE)
    }
}
