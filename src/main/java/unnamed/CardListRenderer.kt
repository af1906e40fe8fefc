/*
 * Draws one dropdown item per quick-open target inside a column. An item is marked selected in its
 * semantics when its id equals the id of the model's selected target. A click first collapses the
 * menu through the shared expanded flag and then reports the display mode and target to the
 * caller.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

class CardListRenderer(
    private val items: List<QuickOpenTarget>,
    private val uiState: QuickOpenConfigModel,
    private val menuExpanded: MutableState<Boolean>,
    private val onClick: (DisplayMode, QuickOpenTarget) -> Unit,
    private val displayMode: DisplayMode
) {
    @Composable
    fun ColumnScope.Render() {
        items.forEach { target ->
            val isSelected = target.id == uiState.state.selectedTarget?.id
            // The menu is closed before the callback runs, so the callback sees the menu already
            // collapsed.
            DropdownMenuItem(
                onClick = {
                    menuExpanded.value = false
                    onClick(displayMode, target)
                },
                modifier = Modifier.semantics { selected = isSelected }
            ) {
                TextLabelContent2(target, isSelected)
            }
        }
    }
}
