/*
 * Fills an item event with excludedItem as the title, a primary action built from primaryAction,
 * and one remove action for each other item.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState

class ViewUpdateAction(
    val excludedItem: String,
    val items: List<String>,
    val primaryAction: MutableState<*>,
    val anchorView: View,
    val secondaryAction: MutableState<*>,
) : (ItemEvent) -> Unit {
    override fun invoke(event: ItemEvent) {
        event.setTitle(excludedItem)
        event.setPrimaryAction(ViewFactoryAction(primaryAction, 0))
        event.setItems(
            items
                .filter { it != excludedItem }
                .map {
                    CustomAccessibilityAction(
                        label = it,
                        action = ItemRemoveAction(anchorView, it, secondaryAction),
                    )
                },
        )
    }
}
