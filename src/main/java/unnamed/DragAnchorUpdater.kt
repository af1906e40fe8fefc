/*
 * Step callback that takes the latest pointer event from owner.channel, feeds it to the velocity
 * tracker, merges it into the shared lastResult and derives a new distance along the scroll axis.
 * Results go back through the Ref holders, and it returns false only when drainEvents yields no
 * event.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DragAnchorUpdater(
    val owner: WheelScrollHandler,
    val lastResult: Ref.ObjectRef<WheelScrollHandler.Result>,
    val lastDistance: Ref.FloatRef,
    val scaleHelper: ScrollDelta,
    val changed: Ref.BooleanRef
) : SingleArgCallback<Float, Boolean> {

    override fun invoke(deltaPx: Float): Boolean {
        val anchor = WheelScrollHandler.drainEvents(owner.channel) ?: return false
        val tracker = owner.velocityTracker
        var pointerId = anchor.time
        val anchorLong = anchor.offset
        // offset holds x as float bits in its high 32 bits and y in its low 32 bits, and each is
        // recorded against the event time.
        tracker.xTracker.addDataPoint(pointerId, Float.fromBits((anchorLong shr 32).toInt()))
        tracker.yTracker.addDataPoint(pointerId, Float.fromBits((anchorLong and 0xFFFFFFFFL).toInt()))
        val updatedAnchor = lastResult.element.merge(anchor)
        lastResult.element = updatedAnchor
        pointerId = updatedAnchor.offset
        val distance = scaleHelper.axisValue(scaleHelper.applyDirection(pointerId))
        lastDistance.element = distance
        // changed is set only when the new distance differs from deltaPx by more than the
        // near-zero check allows.
        changed.element = !FloatChecks.isNearZero(distance - deltaPx)
        return true
    }
}
