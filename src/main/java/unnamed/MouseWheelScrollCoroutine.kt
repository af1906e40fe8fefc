/*
 * Drives mouse-wheel scrolling toward targetOffset in steps. Each pass takes the gap between the
 * target and the last animation value, then either applies the whole gap at once or moves one
 * fixed step and animates the rest through scrollingLogic. The refs are shared with awaitScroll
 * and DragAnchorUpdater, which set continueScroll to run the loop again.
 */
package unnamed

import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
private suspend fun WheelScrollScope.mouseWheelScrollCoroutine(
    targetOffset: Ref.FloatRef,
    previousAnimation: Ref.ObjectRef<AnimState<Float, AnimVector>>,
    dragState: Ref.ObjectRef<DragState>,
    scrollAmountPerStep: Float,
    scrollingLogic: MouseWheelScrollingLogic,
    stepDelayMillis: Float,
    interactionSource: DragSelectionController
) {
    val continueScroll = Ref.BooleanRef()
    continueScroll.element = true
    while (continueScroll.element) {
        continueScroll.element = false
        // This is the gap still to travel. For example, a target of 300 and a last value of 120
        // gives 180.
        val offset = targetOffset.element - (previousAnimation.element.valueState.value as Number).toFloat()
        // While dragging, or when the gap is under one step, the whole gap is applied at once and
        // the loop waits up to 50 ms for more input.
        if (dragState.element.isDragging || Math.abs(offset) < scrollAmountPerStep) {
            val remaining = offset
            scrollingLogic.scrollBy(this, remaining)
            continueScroll.element =
                MouseWheelScrollingLogic.awaitScroll(
                    scrollingLogic,
                    dragState,
                    targetOffset,
                    interactionSource,
                    previousAnimation,
                    50L
                )
            continue
        }
        val delta = scrollAmountPerStep * Math.signum(offset)
        scrollingLogic.scrollBy(this, delta)
        val oldAnim = previousAnimation.element
        previousAnimation.element =
            FloatSpecFactory.copyWith(oldAnim, oldAnim.valueState.value as Float + delta, 0f, 30)
        val durationMillis = OrdinalLimitResolver.roundToInt(
            (Math.abs(targetOffset.element - (previousAnimation.element.valueState.value as Number).toFloat())) /
                    stepDelayMillis
        )
        // Duration is the remaining distance over stepDelayMillis, rounded and capped at 100. For
        // example, 500 / 2 = 250 becomes 100.
        val limitedDuration = if (durationMillis > 100) 100 else durationMillis
        val action = DragAnchorUpdater(
            scrollingLogic,
            dragState,
            targetOffset,
            interactionSource,
            continueScroll
        )
        val velocityRef = Ref.FloatRef()
        velocityRef.element = (previousAnimation.element.valueState.value as Number).toFloat()
        AnimateKt.animate<Float, AnimVector>(
            previousAnimation.element,
            targetOffset.element,
            ScrollDeltaFactory.create<Float>(limitedDuration, 0, MotionTokens.DEFAULT_SPRING, 2),
            true,
            FlingDeltaConsumer(velocityRef, scrollingLogic, this, action)
        )
        // Only when the animation did not flag more input, wait for what is left of the 50 ms
        // window.
        if (!continueScroll.element) {
            continueScroll.element =
                MouseWheelScrollingLogic.awaitScroll(
                    scrollingLogic,
                    dragState,
                    targetOffset,
                    interactionSource,
                    previousAnimation,
                    50 - limitedDuration.toLong()
                )
        }
    }
}
