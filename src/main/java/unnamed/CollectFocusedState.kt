/*
 * Mirrors an InteractionSource's focus into a Boolean state by tracking outstanding Focus
 * interactions, suspending for as long as the interaction flow is collected.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectFocusedState(interactionSource: InteractionSource, focusedState: MutableState<Boolean>) {

    // An Unfocus removes the Focus it carries; two Focus events followed by one Unfocus leave one
    // entry, so the state stays true.
    val focusInteractions = ArrayList<FocusInteraction.Focus>()
    val flow = interactionSource.interactions
    flow.collect(object : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            val interaction = value
            when (interaction) {
                is FocusInteraction.Focus -> focusInteractions.add(interaction)
                is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
            }

            // Focused while any focus interaction is still outstanding.
            focusedState.value = focusInteractions.isNotEmpty()
        }
    })
}
