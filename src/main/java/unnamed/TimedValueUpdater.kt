/*
 * Builds a per-frame callback that drives a group of animations from frame timestamps. Each call
 * takes the running state's value as the time if one is set, and the frame time otherwise. It
 * restarts timing on the first frame or when the duration scale changes. Then it either snaps
 * every animation to its target for a zero scale, or advances each unfinished animation by scaled
 * elapsed time. The shared startTimeNanos reference holds the last scale seen, not a time.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal fun frameTimeCallback(
    isRunning: AnimatedValueHolder,
    running: StateHolder<BooleanState?>,
    startTimeNanos: Ref.FloatRef,
    coroutineScope: CoroutineScope,
): Function1<Long, Unit> {
    return { frameTimeNanos ->
        val value = running.value
        val timeNanos = if (value != null) value.getValue() as Long else frameTimeNanos

        val activeAnimations = isRunning.items
        val currentStartTimeNanos = startTimeNanos
        val scope = coroutineScope
        // Restart timing on the first frame or when the duration scale has changed
        if (isRunning.startTime == Long.MIN_VALUE || currentStartTimeNanos.element != DurationScales.scaleOf(scope.coroutineContext)) {
            isRunning.startTime = frameTimeNanos
            val content = activeAnimations.content
            val size = activeAnimations.size
            for (i in 0 until size) {
                (content[i] as AnimatedValueHolder.Colord).needsReset = true
            }
            // Storing the scale means the reset branch runs again only when the scale changes.
            currentStartTimeNanos.element = DurationScales.scaleOf(scope.coroutineContext)
        }

        val element = currentStartTimeNanos.element
        if (element == 0.0f) {
            // A zero scale jumps every animation straight to its target value
            val content = activeAnimations.content
            val size = activeAnimations.size
            for (i in 0 until size) {
                val animation = content[i] as AnimatedValueHolder.Colord
                animation.valueState.setValue(animation.animation.targetValue)
                animation.needsReset = true
            }
        } else {
            // Elapsed time is divided by the scale, so 2,000,000 ns elapsed at scale 2.0 gives
            // 1,000,000 ns of scaled time.
            val scaledTime = ((timeNanos - isRunning.startTime) / element).toLong()
            val content = activeAnimations.content
            val size = activeAnimations.size
            var allFinished = true
            for (i in 0 until size) {
                val animation = content[i] as AnimatedValueHolder.Colord
                if (!animation.isFinished) {
                    animation.owner.refreshNeeded.setValue(false)
                    if (animation.needsReset) {
                        animation.needsReset = false
                        // A freshly reset animation counts from now, so its play time starts at
                        // zero.
                        animation.startOffset = scaledTime
                    }
                    val playTime = scaledTime - animation.startOffset
                    animation.valueState.setValue(animation.animation.valueAt(playTime))
                    animation.isFinished = animation.animation.isFinishedAt(playTime)
                }
                if (!animation.isFinished) {
                    allFinished = false
                }
            }
            // runningState stays true while any animation is still unfinished.
            isRunning.runningState.setValue(!allFinished)
        }
    }
}
