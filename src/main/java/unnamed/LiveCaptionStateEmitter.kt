/*
 * Maps press events onto two Compose states, panelVisible and busy.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class LiveCaptionStateEmitter(
    private val panelVisible: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
) : FlowCollector<PressEvent> {
    override suspend fun emit(value: PressEvent) {
        when {
            // EmptyMarker6 shows the panel and clears busy. Release or cancel only hides the panel
            // and leaves busy as it was. Any other event changes nothing.
            value is EmptyMarker6 -> {
                panelVisible.value = true
                busy.value = false
            }

            value is PressReleased || value is PressCancelled -> {
                panelVisible.value = false
            }
        }
    }
}
