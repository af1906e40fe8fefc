/*
 * Keeps the suspended state of a waitForLongPress call, meaning a ref, the last resumed result and
 * a state word, and passes itself back to u0w.i whenever it resumes.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt", f = "TapGestureDetector.kt", l = [410], m = "waitForLongPress", v = 1)
internal class WaitForLongPressContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var objectRef: Ref.ObjectRef<*>? = null
    @JvmField
    var result: Any? = null
    /**
     * The or in invokeSuspend sets only the top bit, so the lower bits set elsewhere survive each
     * resume.
     */
    @JvmField
    var resultState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // The result is saved before re-entry so the resumed call can read it from this object.
        this.result = result
        // 最高位标记为从挂起点恢复执行
        this.resultState = this.resultState or Int.MIN_VALUE
        return u0w.i(null, null, this)
    }
}
