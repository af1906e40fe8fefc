/*
 * Drives a scroll offset frame by frame between scroll bounds, counting passes in stepIndex up to
 * maxSteps. animateTo and animateSpec set the shared Compose state inside mutex.mutate, then loop
 * withFrameNanos until advanceFrame returns false. advanceFrame turns elapsed time into a delta
 * and moves to the next pass when the offset crosses a bound. updateOffset stores the raw value in
 * baseOffset and a value that may be snapped to a line in offset.
 */
package unnamed

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos

/**
 * @SnapScrollState
 * 描述：滚动状态，封装 offset、step 和自动滚动业务状态。
 */

class SnapScrollState : PlaybackController {
    /**
     * @SnapScrollState
     * 描述：页面状态字段，集中保存 isDragging 的当前值。
     */
    private var isDragging: Boolean by mutableStateOf(false)
    override var stepIndex: Int by mutableStateOf(1)
    private var maxSteps: Int by mutableStateOf(1)
    /**
     * @SnapScrollState
     * 描述：页面状态字段，集中保存 running 的当前值。
     */
    override var running: Boolean by mutableStateOf(false)
    /**
     * @SnapScrollState
     * 描述：页面状态字段，集中保存 scrollBounds 的当前值。
     */
    override var scrollBounds: ScrollBounds? by mutableStateOf(null)
    /**
     * @SnapScrollState
     * 描述：页面状态字段，集中保存 speedScale 的当前值。
     */
    override var speedScale: Float by mutableStateOf(1f)
    /**
     * @SnapScrollState
     * 描述：页面状态字段，集中保存 isSnapEnabled 的当前值。
     */
    private var isSnapEnabled: Boolean by mutableStateOf(false)

    /**
     * While running, even steps reverse direction: speedScale 1 gives +1 at step 1 and -1 at step
     * 2.
     */
    private val signedSpeed: Float by derivedStateOf {
        if (running && (stepIndex % 2) == 0) -speedScale else speedScale
    }
    /**
     * @SnapScrollState
     * 描述：页面状态字段，集中保存 layoutInfo 的当前值。
     */
    override var layoutInfo: LayoutInfo? by mutableStateOf(null)
    private var baseOffset: Float by mutableStateOf(0f)
    /**
     * @SnapScrollState
     * 描述：页面状态字段，集中保存 offset 的当前值。
     */
    override var offset: Float by mutableStateOf(0f)
    /**
     * Long.MIN_VALUE means no frame yet, so the first frame of a run advances by zero elapsed
     * time.
     */
    private var lastFrameTime: Long by mutableStateOf(Long.MIN_VALUE)

    private val isCompleted: Boolean by derivedStateOf {
        stepIndex == maxSteps && offset == scrollLimit
    }

    /**
     * Without layoutInfo this is 0. A negative speedScale targets the min bound, otherwise the
     * max, with defaults 0 and 1 when there are no bounds.
     */
    private val scrollLimit: Float by derivedStateOf {
        val info = layoutInfo
        if (info == null) {
            0f
        } else if (speedScale < 0f) {
            scrollBounds?.minOffset() ?: 0f
        } else {
            scrollBounds?.maxOffset() ?: 1f
        }
    }

    private val mutex = MutationMutex()

    /**
     * @SnapScrollState
     * 描述：播放进度值，0f -> 起点，1f -> 终点。
     */
    override fun getValue(): Any? = offset

    override suspend fun animateTo(
        layoutInfo: LayoutInfo,
        speedScale: Float,
        maxSteps: Int,
        snapToNearestLine: Boolean,
    ) {
        mutex.mutate {
            this.maxSteps = maxSteps.coerceAtLeast(1)
            this.layoutInfo = layoutInfo
            this.running = true
            this.speedScale = speedScale
            this.isSnapEnabled = snapToNearestLine && layoutInfo.lineCount > 1
            // Resetting keeps the gap since the previous run from counting as elapsed time.
            lastFrameTime = Long.MIN_VALUE
            // animateTo resumes from baseOffset and keeps the earlier stepIndex and scrollBounds.
            updateOffset(baseOffset)
            do {
                val keepGoing = withFrameNanos { timeNanos -> advanceFrame(maxSteps, timeNanos) }
            } while (keepGoing)
        }
    }

    override suspend fun animateSpec(
        layoutInfo: LayoutInfo,
        startStep: Int,
        maxSteps: Int,
        insertFromStart: Boolean,
        speedScale: Float,
        bounds: ScrollBounds?,
        startOffset: Float,
        snapToNearestLine: Boolean,
        cancelBehavior: CancelBehavior,
        precomputed: Boolean,
    ) {
        mutex.mutate {
            this.stepIndex = startStep
            this.maxSteps = maxSteps.coerceAtLeast(1)
            this.layoutInfo = layoutInfo
            this.running = insertFromStart
            this.speedScale = speedScale
            this.scrollBounds = bounds
            this.isSnapEnabled = snapToNearestLine && layoutInfo.lineCount > 1
            lastFrameTime = Long.MIN_VALUE
            updateOffset(startOffset)
            do {
                val keepGoing = withFrameNanos { timeNanos -> advanceFrame(maxSteps, timeNanos) }
            } while (keepGoing)
        }
    }

    // 推进一帧；返回 false 表示滚动结束。
    private fun advanceFrame(
        maxSteps: Int,
        frameTimeNanos: Long,
    ): Boolean {
        val info = layoutInfo ?: return true
        val elapsedMs = when (lastFrameTime) {
            Long.MIN_VALUE -> 0L
            else -> (frameTimeNanos - lastFrameTime) / 1_000_000L
        }
        lastFrameTime = frameTimeNanos

        val bounds = scrollBounds
        val minOffset = bounds?.minOffset() ?: 0f
        val maxOffset = bounds?.maxOffset() ?: 1f
        val normalizedElapsed = elapsedMs / info.duration()
        val delta = signedSpeed * normalizedElapsed
        // This is the overshoot past the bound in the direction of travel; negative means the
        // offset stays inside. Example: base 0.9, delta 0.3, max 1 gives 0.2.
        val pendingDistance = if (signedSpeed < 0f) {
            minOffset - (baseOffset + delta)
        } else {
            baseOffset + delta - maxOffset
        }

        // Zero-width bounds pin the offset and end the run before segmentDistance could be zero.
        if (minOffset == maxOffset) {
            updateOffset(minOffset)
            return false
        }

        if (pendingDistance < 0f) {
            // Clamping baseOffset first pulls a start that lies outside the bounds back in before
            // delta is added.
            updateOffset(MathUtils.clamp(baseOffset, minOffset, maxOffset) + delta)
            return true
        }

        val segmentDistance = maxOffset - minOffset
        // Each whole segment of overshoot adds a step. With bounds 0..1, an overshoot of 0.2 adds
        // 1 step and 1.5 adds 2.
        val extraSteps = (pendingDistance / segmentDistance).toInt() + 1

        if (stepIndex + extraSteps > maxSteps) {
            updateOffset(scrollLimit)
            stepIndex = maxSteps
            return false
        }

        stepIndex += extraSteps
        // The leftover after whole segments (1.5 with 2 steps leaves 0.5) is measured in from max
        // when signedSpeed is negative, and from min otherwise.
        val remainder = pendingDistance - segmentDistance * (extraSteps - 1)
        updateOffset(
            if (signedSpeed < 0f) {
                maxOffset - remainder
            } else {
                minOffset + remainder
            },
        )
        return true
    }

    private fun updateOffset(rawOffset: Float) {
        // baseOffset keeps the unsnapped value so motion still accumulates while offset holds on a
        // line.
        baseOffset = rawOffset
        offset = if (isSnapEnabled) {
            val lines = layoutInfo?.lineCount
            if (lines != null) {
                // Floors to a multiple of 1/lines. With 4 lines, 0.6 % 0.25 is 0.1, so offset
                // becomes 0.5.
                val normalized = rawOffset % (1f / lines)
                rawOffset - normalized
            } else {
                rawOffset
            }
        } else {
            rawOffset
        }
    }
}
