/*
 * Composable for one folder row in a settings list. It clips the row's corners by position and
 * shows the name, emoji, a count and the selection state through ShellFolderItem. The count starts
 * at 0 in state keyed by the item id and is filled by FolderItemCountEffect, which runs as a
 * LaunchedEffect with the same key. Selection is derived from the navigator's selected ids on
 * every composition.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun SettingsItemContent(index: Int, navigator: Navigator, item: TopicRecord) {
  // The first item rounds its top corners, the last item its bottom corners.
  var topModifier = Modifier.fillMaxWidth()
  if (index == 0) {
    topModifier = topModifier.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
  }
  // A single-item list gets both clips, since index 0 is also its last index.
  val shapeModifier =
    if (index == navigator.items.lastIndex)
      topModifier.clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
    else topModifier

  Box(modifier = shapeModifier, contentAlignment = Alignment.TopStart) {
    val isSelected = navigator.selectedIds.any { it == item.getId() }

    // Keyed by id, so a different item starts again from 0 instead of showing the previous count.
    val itemCountState = remember(item.getId()) { mutableIntStateOf(0) }
    LaunchedEffect(item.getId(), FolderItemCountEffect(itemCountState, navigator, item))

    // The action is rebuilt whenever the selection, navigator or item changes, so it always holds
    // the current selection value.
    val onClick = remember(isSelected, navigator, item) { FolderClickAction(isSelected, navigator, item) }

    ShellFolderItem(
      item.getName(),
      item.getEmoji(),
      count = itemCountState.intValue,
      isSelected = isSelected,
      onClick = onClick,
    )
  }
}
