/*
 * Press callback for the template detail page's tap detector. Each invoke builds a new instance
 * bound to the press continuation and resets the shared SwipeTracker, so a later fling measures
 * only the drag after the latest press.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import unnamed.ContinuationRef
import unnamed.Lambda3
import unnamed.SwipeTracker
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class SwipePressTask(
    val tracker: SwipeTracker,
    completion: ContinuationRef<Any?>?,
) : SuspendLambda(3, completion), Lambda3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val completion = p3 as ContinuationRef<Any?>
        return SwipePressTask(tracker, completion).invokeSuspend(Unit.INSTANCE)
    }

    // A new press restarts the swipe measurement
    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        val state = tracker
        state.distance = 0.0f
        // A nonzero startTime stops the detail page's onPreScroll from restarting the measurement,
        // so speed is measured from this press.
        state.startTime = System.currentTimeMillis()
        state.cancelled = false
        return Unit.INSTANCE
    }
}
