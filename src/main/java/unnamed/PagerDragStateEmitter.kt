/*
 * Turns pager interaction events into a single dragging flag: a touch or drag start sets it, and a
 * drag end, drag cancel or release clears it. PagerDragTracker feeds it from an interaction
 * source.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 拖拽状态变化发射器类，用于处理交互事件并触发相应的状态变化。
 *
 * @param isDragging 用于跟踪是否正在拖拽的状态，true表示正在拖拽，false表示未拖拽。
 */
class PagerDragStateEmitter(
    private val isDragging: MutableState<Boolean>
) : FlowCollector<Interaction> {
    /**
     * 发射事件，根据事件类型更新拖拽状态。
     *
     * @param value 交互事件：按下和开始拖动时置为 true，拖动结束、取消或松开时置为 false。
     */
    override suspend fun emit(value: Interaction) {

        // Interactions not listed here, such as focus or hover, and also a press cancel, leave the
        // flag unchanged. A press followed by a drag start keeps it true until the stop or
        // release. For example, Press then Start then Stop gives true, true, false.
        when (value) {
            is DragInteraction.Start -> {
                isDragging.value = true
                println("👉 正在拖动 VerticalPager")
            }

            is PressInteraction.Press -> {
                isDragging.value = true
                println("✋ 用户开始触摸 pager")
            }

            is DragInteraction.Stop, is DragInteraction.Cancel, is PressInteraction.Release -> {
                isDragging.value = false
                println("🆗 拖动结束")
            }
        }
    }
}
