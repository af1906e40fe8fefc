/*
 * Shows one action card as a clickable summary item, marked by whether the view model's category
 * and its selected id match the card's id.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun ItemComposable(
    item: ActionCard,
    viewModel: TopicSelectionState,
) {
    val selected = viewModel.category.value == item.id
    val hasSelectedTag = viewModel.selectedId.value == item.id
    val onClick = remember(item, viewModel) {
        ItemClick(item, viewModel)
    }

    ClickableSummaryItem(
        item,
        hasSelectedTag,
        selected,
        onClick,
    )
}
