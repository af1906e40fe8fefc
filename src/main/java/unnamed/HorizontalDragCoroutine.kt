/*
 * Keeps a drag routine's onDrag, down, tracker, previous and lastX values across suspension;
 * resuming stores the incoming result in data, sets the sign bit of state, and re-enters b6f.k
 * with this object as its continuation.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.gestures.Orientation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HorizontalDragCoroutine(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var onDrag: Function1<*, *>? = null
    var down: zv2? = null
    var tracker: Orientation? = null
    var previous: zv2? = null
    var lastX: Ref.LongRef? = null
    var data: Any? = null
    var state: Int = 0

    public override fun invokeSuspend(newData: Any?): Any? {
        data = newData
        state = state or Int.MIN_VALUE
        return b6f.k(null, 0L, null, this)
    }
}
