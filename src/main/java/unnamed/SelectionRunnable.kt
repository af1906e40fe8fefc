package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.text.selection.SelectionManager

/**
 * Applies the offsets held in [startOffsetRef] and [endOffsetRef] to [selectionManager].
 *
 * @param selectionManager manager that owns selection state
 * @param startOffsetRef [Ref.LongRef] holding the start offset
 * @param endOffsetRef [Ref.LongRef] holding the end offset
 */
class SelectionRunnable(
    val selectionManager: SelectionManager,
    val startOffsetRef: Ref.LongRef,
    val endOffsetRef: Ref.LongRef,
) : () -> Unit {

    /**
     * The Ref holders themselves are passed, so the offsets used are whatever they hold now, not
     * at construction.
     */
    override fun invoke() {
        SelectionManager.updateSelectionOffsets(
            selectionManager,
            startOffsetRef,
            endOffsetRef,
        )
    }
}
