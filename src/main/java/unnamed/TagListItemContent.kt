/*
 * Renders one note row of a lazy list as a chat message item, with a check or search icon at the
 * end and an inset divider below it. Selection is read from navigator.tags, and a tap toggles it
 * through a remembered TagToggleAction that also updates navigator.notesById. The top and bottom
 * rows get rounded corners, so consecutive rows look like one card.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

@Composable
internal fun LazyItemScope.TagListItemContent(
    items: List<NoteRecord>,
    navigator: Navigator,
    index: Int
) {
    val note = items[index]
    val isSelected = navigator.tags.contains(note.id)
    var itemModifier = Modifier
        .animateItem()
        .fillMaxWidth()
        .padding(horizontal = 12.dp)
    // The first row gets rounded top corners, the last row rounded bottom corners
    if (index == 0) {
        itemModifier = itemModifier.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    }
    // The last-row check uses navigator.noteItems, not the items parameter. When index 0 is also
    // that list's last index, both clips apply and all four corners are rounded.
    if (index == navigator.noteItems.lastIndex) {
        itemModifier = itemModifier.clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
    }
    Column(
        modifier = itemModifier.background(colorResource(R.color.sheet_item_background), RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on navigator and note, so the click handler is rebuilt only when the row gets a
        // different note or navigator.
        val onClick = remember(navigator, note) { TagToggleAction(navigator, note) }
        // The long press handler is the shared no-op object, so a long press on the row does
        // nothing.
        val onLongPress = remember<(Offset) -> Unit> { NoOpLongConsumer }
        ChatMessageComposables.renderChatMessageItem(
            note,
            expanded = false,
            showActions = false,
            selected = isSelected,
            backgroundColor = colorResource(R.color.sheet_item_background),
            horizontalPadding = 16.dp,
            trailingContent = { CheckIconContent(isSelected) },
            onClick = onClick,
            onLongPress = onLongPress
        )
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            SearchDivider()
        }
    }
}
