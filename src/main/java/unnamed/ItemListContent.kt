/*
 * Lists language options as rows, highlighting the one matching the selected value and dividing
 * all rows but the last.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
private fun ItemListContent(
    items: List<LanguageOption>,
    selectedState: androidx.compose.runtime.MutableState<String?>,
    onSelect: (LanguageOption) -> Unit
) {
    items.forEachIndexed { index, item ->
        val isSelected = selectedState.value == item.value
        val showDivider = index != items.lastIndex
        LanguageOptionRow(item, isSelected, showDivider) {
            // State is updated before `onSelect` is called.
            selectedState.value = item.value
            onSelect(item)
        }
    }
}
