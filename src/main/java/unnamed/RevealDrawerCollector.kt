/*
 * Watches the drawer's open state and reacts to each closed-to-open change. It clears the item
 * selection and then dismisses the callbacks. The collector keeps the previous state in a shared
 * reference between emissions.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RevealDrawerCollector(
    private val drawerState: RevealDrawerState,
    private val itemSelection: ItemSelectionState,
    val callbacks: Callbacks?,
) {
    suspend fun run() {
        val inputOpen = Ref.BooleanRef()
        // Seeding with the current state keeps the first emission, which repeats that state, from
        // counting as an opening.
        inputOpen.element = drawerState.isOpen()

        snapshotFlow { drawerState.isOpen() }
            .collect(
                RevealDrawerEmitter(inputOpen, itemSelection, callbacks),
            )
    }

    class RevealDrawerEmitter(
        private val ref: Ref.BooleanRef,
        private val itemSelection: ItemSelectionState,
        private val callbacks: Callbacks?,
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            val newValue = value

            val oldValue = ref.element
            val state = localRevealDrawerState
            // Reacts only when the drawer goes from closed to open.
            if (!oldValue && newValue) {
                itemSelection.clear(true)
                callbacks?.dismiss()
            }
            // The stored value is updated after the check, so the next emission compares against
            // this one.
            ref.element = newValue
        }
    }
}
