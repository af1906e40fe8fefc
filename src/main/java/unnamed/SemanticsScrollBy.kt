/*
 * Animates from zero to the distance's component on the controller's axis, handing the shared
 * delta accumulator, the controller and the scope to the animation's last argument.
 */
package unnamed

import kotlin.jvm.internal.Ref

private suspend fun semanticsScrollBy(
    scope: LongMapper,
    controller: DragSelectionController,
    distance: Long,
    accumulatedDelta: Ref.FloatRef,
) {
    val axisComponent = controller.getAxisComponent(distance)
    val lazyAnimSpec = OffsetAnimationSpec(accumulatedDelta, controller, scope)
    animate(0.0f, axisComponent, null, lazyAnimSpec)
}
