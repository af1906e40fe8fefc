/*
 * Handles pointer input on a slider by handing u0w.e a start callback and a g1v built from the
 * scope, the m0v state and the end-action holder. The callback turns the start x into a
 * track-relative offset, mirrored for right-to-left layouts, and stores it in offsetX. It then
 * calls D1 on the transition, resetting offsetX to 0 if ejh is thrown. sliderTapDrag runs a zero
 * drag and then reports 0 to the end action.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderTapHandler(
    private val isRtl: Boolean,
    private val trackWidth: Float,
    private val offsetX: MutableState<Float>,
    private val bottomSheetState: State<Float>,
    private val labelState: CoroutineScope,
    private val maxLabel: m0v,
    private val minWidth: MutableState<(Float) -> Unit>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        u0w.e(
            this,
            null,
            { transition, startOffset ->
                // x is stored as float bits in the high 32 bits of the packed offset
                val startX = Float.fromBits((startOffset.a shr 32).toInt())
                // In RTL the offset is measured from the right edge, so trackWidth 300 and startX
                // 80 give 220.
                val effectiveOffset = if (isRtl) trackWidth - startX else startX
                // Subtracts the current bottomSheetState value, so 220 minus 20 stores 200.
                val updatedLabelState = effectiveOffset - bottomSheetState.value
                offsetX.value = updatedLabelState
                try {
                    transition.D1()
                } catch (e: ejh) {
                    // Only ejh resets the offset to 0, and other exceptions propagate.
                    offsetX.value = 0f
                }
            },
            g1v(labelState, maxLabel, minWidth)
        )
    }
}

/** Runs a zero drag at user-input priority, then calls the end action with 0. */
suspend fun sliderTapDrag(dragState: m0v, endAction: MutableState<(Float) -> Unit>) {
    dragState.a(p4m.UserInput) { a(0f) }
    // The end action is read after the drag returns, so whatever lambda is current then receives
    // the 0.
    endAction.value.invoke(0f)
}
