/*
 * Ends a reorder drag. If an item is still being dragged, its start value is stored in s_2 and
 * ReorderableDragStopAnimator is launched with the offset from e(). Then the drag fields are reset
 * and onDragEnd is called last.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.geometry.Offset

class ReorderableDragStopper(val owner: ReorderableState, val onDragEnd: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val controllerState = owner.a
        val currentItem = controllerState.d()
        val startedValue = controllerState.k
        // The item size is captured before the fields below are cleared, so it can still be stored
        // in n.
        val startedItemSize = currentItem?.let { LongValue2(it.c()) }

        if (controllerState.d()?.index != null) {
            val startValue = startedValue.value

            controllerState.s_2.value = startValue
            val targetOffset = controllerState.e()

            // Launched, not awaited, so the resets below run before the animator finishes; the
            // animator clears s_2 itself afterwards.
            controllerState.b.launch { ReorderableDragStopAnimator(controllerState, targetOffset) }
        }

        controllerState.m.value = Offset(0L)
        startedValue.value = null
        // With no current item, n receives a zero value.
        controllerState.n.value = LongValue2(startedItemSize?.value ?: 0L)
        val scroller = controllerState.f
        ow3.c(scroller.coroutineScope, null, null, sis(scroller, null), 3)
        controllerState.o.value = null
        controllerState.p.value = null

        onDragEnd.invoke()
    }
}
