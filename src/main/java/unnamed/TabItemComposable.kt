/*
 * Draws one full-width tag row inside a rounded list. The first row clips its top corners and the
 * last row clips its bottom corners. The row loads its count once and shows it with the selection
 * state.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun TabItemComposable(index: Int, tabItem: Navigator, host: TagInfo) {
    var modifier = Modifier.fillMaxWidth(1f)
    // A single-item list matches both checks, so its row gets both clips.
    if (index == 0) {
        modifier = modifier.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    }
    if (index == tabItem.items.lastIndex) {
        modifier =
            modifier.clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
    }

    Box(
        modifier = modifier,
    ) {

        // The count shows 0 until TagCountLoader writes into this state.
        val countViewModel = remember {
            mutableStateOf(0)
        }

        // Selection is recomputed on every recomposition from the navigator's selected tags.
        val isSelected = tabItem.selectedTags.contains(host.tag)

        // The Unit key runs the loader once per entry into composition; a later change of host or
        // tabItem does not reload it.
        LaunchedEffect(Unit) {
            TagCountLoader(countViewModel, tabItem, host)
        }


        ShellFolderItem(name = host.tag, showCount = true, count = countViewModel.value,
            isSelected = isSelected,
            onClick = {
                ShellFolderClickAction(isSelected, tabItem, host)
            }
        )
    }
}
