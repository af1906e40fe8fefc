/*
 * Recomputes a sheet's resting offset from the measured content and container heights, stores it
 * in current and moves previous to it when needed.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

private fun SheetOffsetCoroutine(
    layout: Density,
    text: MutableState<IntSize>,
    boundsText: MutableState<IntSize>,
    config: MutableState<IntSize>,
    current: MutableState<Float>,
    previous: MutableState<Float>,
) {
    // Sheet height is at least 300dp. For example, 250px of content at density 2 is raised to
    // 600px, then capped by a 500px container, giving offset 0.
    val minDragHeight = layout.run { 300.dp.toPx() }
    val contentHeightPx: Float =
        text.value.height.toFloat() + boundsText.value.height
    val sheetMaxHeightPx: Float = contentHeightPx.coerceAtLeast(minDragHeight)
    val newContainerHeight: Float = config.value.height.toFloat()
    val maxSheetHeightPx: Float = sheetMaxHeightPx.coerceAtMost(newContainerHeight)
    // Offset before this update, kept so previous can be compared with it below.
    val oldContainerHeight = current.value
    var newOffset: Float = newContainerHeight - maxSheetHeightPx
    if (newOffset < 0) newOffset = 0f
    current.value = newOffset

    // 这个逻辑用于处理容器尺寸变化时的锚点调整：
    //  如果 previous 等于旧的偏移 ( previous == oldContainerHeight )
    //  或者它比新的偏移还要靠下 ( previous > newOffset )
    //  就把它 “拉回” 到新的偏移 ( previous = newOffset )
    if (previous.value == oldContainerHeight || previous.value > newOffset)
        previous.value = newOffset
}
