/*
 * Renders the options as rows, marking the one equal to the state's value, with dividers after all
 * but the last.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

@Composable
fun ComposeLambda4(selector: MediaSelector, state: MediaSelectorState): Unit = ToggleSetting(selector, state)

@Composable
fun SelectableOptionList(selected: State<*>, onSelect: (SelectableOption) -> Unit) {
    val options = selectableOptions
    options.forEachIndexed { index, option ->
        val isSelected = selected.value == option.value
        val showDivider = index != options.lastIndex
        // Remembered per option and handler, this reads the state again when clicked, so clicking
        // the already selected option skips onSelect.
        val onClick = remember(option, onSelect) {
            { if (selected.value != option.value) onSelect(option) }
        }
        SelectableOptionRow(option, isSelected, showDivider, onClick)
    }
}
