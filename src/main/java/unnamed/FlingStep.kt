package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.text.selection.SelectionManager

/**
 * Stores the packed directional offset, applies it to the owner and resets the pending offset and state.
 */
internal class FlingStep(
    private val owner: FlingOwner,
    private val logic: SelectionManager,
    private val velocityRef: Ref.LongRef,
    private val offsetRef: Ref.LongRef,
    private val reverseDirection: Boolean,
) : (Offset) -> Unit {
    /**
     * The pending offset and state are cleared only after the packed offset is stored and applied
     * to the owner.
     */
    override fun invoke(delta: Offset) {
        var offsetDelta = OffsetPacker.pack(logic.directionalOffset(reverseDirection))
        velocityRef.element = offsetDelta
        logic.updateOffset(owner, offsetDelta)

        offsetRef.element = 0L
        logic.pendingState = -1
    }
}
