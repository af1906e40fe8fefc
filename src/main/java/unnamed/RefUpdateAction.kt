/*
 * Callable that hands the selection manager and its two long refs to SelectionManager.updateRange
 * when invoked.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.text.selection.SelectionManager

class RefUpdateAction(
    val owner: SelectionManager,
    val startRef: Ref.LongRef,
    val endRef: Ref.LongRef,
) : () -> Unit {

    override fun invoke() {
        SelectionManager.updateRange(owner, startRef, endRef)
    }
}
