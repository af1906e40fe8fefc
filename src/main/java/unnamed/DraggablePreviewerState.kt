/*
 * Adds a vertical drag gesture on top of PreviewerState. Each move event launches a coroutine that
 * animates dragScale and the offsetAnimator's X, Y and scale toward values taken from the distance
 * to the start point. On release, a dragScale below dragFactorState hands the current item to
 * dragSettle, which moves the display animatables to the dragged position. Otherwise dragScale and
 * container state animate back at the same time. The helper coroutine classes drive this object's
 * animatables directly.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class DraggablePreviewerState constructor(
    val scope: CoroutineScope,
    animationSpec: AnimationSpec<Float>,
    zoomMode: ZoomState,
    pagerState: PreviewerPager,
    loadedImages: Map<PagerItem, ItemLoader>,
    onZooming: Function1,
) : PreviewerState(
    scope = scope,
    animationSpec = animationSpec,
    pagerState = pagerState,
    loadedImages = loadedImages,
    onZooming = onZooming,
) {
    /**
     * Read once per verticalDrag call; with ZoomState.None, no drag detection is started at all.
     */
    val zoomStateFlow = mutableStateOf(zoomMode)
    /**
     * Release threshold: a dragScale of 0.85 at release settles the item, while 0.95 animates
     * back.
     */
    val dragFactorState = mutableStateOf(0.9f)
    val offsetAnimator = OffsetAnimator(animationSpec)

    suspend fun verticalDrag(pagerContainerScope: PagerContainerScope) {
        val startOffset = mutableStateOf<Offset?>(null)
        val currentOffset = mutableStateOf<Offset?>(null)
        if (zoomStateFlow.value != ZoomState.None) {
            pagerContainerScope.detectVerticalDrag(
                onDragStart = { offset ->
                    startOffset.value = offset
                },
                onDragEnd = {
                    startOffset.value = null
                    currentOffset.value = null
                    if (dragScale.value < dragFactorState.value) {
                        // Launched rather than awaited, so the gesture callback returns
                        // immediately.
                        scope.launch { VerticalDragEndCoroutine(this@DraggablePreviewerState).step() }
                    } else {
                        // Launched alongside the bounds reset below, so the scale and the
                        // container state animate back at the same time.
                        scope.launch { VerticalDragResetCoroutine(this@DraggablePreviewerState).step() }
                        scope.launch { VerticalDragBoundsCoroutine(this@DraggablePreviewerState).step() }
                    }
                },
                verticalDragLimits = VerticalDragLimits(),
                onDrag = { position ->
                    val start = startOffset.value
                    if (start != null) {
                        // Only reached after onDragStart has recorded a start point; earlier moves
                        // are ignored.
                        currentOffset.value = position
                        val offsetX = position.x - start.x
                        val offsetY = position.y - start.y
                        // Shrinks with vertical distance in either direction: with a container
                        // height of 1000, a 200px drag gives 0.8, and a full-height drag gives 0.
                        val scale = 1f - abs(offsetY) / containerSize.value.height
                        // A new coroutine is launched per move event; each animateTo on an
                        // Animatable cancels the animation still running on it.
                        scope.launch {
                            VerticalDragOffsetCoroutine(this@DraggablePreviewerState, scale, offsetX, offsetY).step()
                        }
                    }
                },
            )
        }
    }

    suspend fun animateBack() {
        val spec = animationSpec
        awaitReady()
        coroutineScope {
            offsetAnimator.shrinkDown(spec)
        }
    }

    suspend fun dragSettle(pagerItem: PagerItem) {
        val offsetAnimator = this@DraggablePreviewerState.offsetAnimator
        dragJob?.cancel()
        currentDragItem.value = null
        awaitReady()
        val imageSize = pagerItem.size
        // 图片尺寸未知时按容器尺寸计算
        val scale = if (imageSize == null || imageSize == Size.Unspecified) {
            containerSize.value.scaleToFit(containerSize.value)
        } else {
            imageSize.scaleToFit(containerSize.value)
        }
        val centerX = containerSize.value.width / 2
        val centerY = containerSize.value.height / 2
        // Fitted size times the current drag scale, so a width of 800 at scale 0.5 becomes 400.
        val scaledSize = scale * offsetAnimator.scaleAnimatable.value
        // Left edge that keeps the item centred on the dragged point: offsetX 40, centerX 500 and
        // width 400 give 340.
        val scaleFactorX = (offsetAnimator.offsetXAnimatable.value + centerX) - scaledSize.width / 2
        val scaleFactorY = (offsetAnimator.offsetYAnimatable.value + centerY) - scaledSize.height / 2

        // These four animations run one after another, each suspending until it finishes.
        widthAnimatable.animateTo(scaledSize.width)
        heightAnimatable.animateTo(scaledSize.height)
        displayOffsetXAnimatable.animateTo(scaleFactorX)
        displayOffsetYAnimatable.animateTo(scaleFactorY)

        notifyDragSettled(pagerItem, null)
        // The animator values are read above, so they are cleared only after the display
        // animatables reach their targets.
        offsetAnimator.resetAnimatables()
        onDragFinished()
    }
}
