/*
 * Fills a lazy list in a fixed order: the note editor, a leading placeholder, one row per item,
 * then a trailing placeholder. When showHeaders is on, a label row computed by initialOf is
 * inserted before each run of items that share that label, so a header always precedes the first
 * row it labels.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class NoteListContent(
    val items: List<AudioContactEditorState>,
    val stateHolder: CoroutineScope,
    val scrollState: MutableIntState,
    val colorScheme: NoteListColors,
    val context: Context,
    val noteActions: AudioSectionController,
    val showHeaders: Boolean,
    val stickyHeaders: List<*>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(
            content = NoteEditorContent3(
                stateHolder,
                scrollState,
                colorScheme,
                context,
                noteActions
            )
        )
        scope.item(content = LazyItemPlaceholders.leadingItem)
        items.forEachIndexed { index, item ->
            val label = if (showHeaders && !item.isPlaceholder()) {
                initialOf(item.name)
            } else {
                null
            }
            // A header is emitted at the first item, at the index equal to stickyHeaders' size, or
            // where the previous item's initialOf value differs from this label.
            if (
                label != null &&
                (index == 0 || index == stickyHeaders.size || initialOf(items[index - 1].name) != label)
            ) {
                scope.item(
                    key = "header:$label",
                    content = NoteHeaderLabel(label)
                )
            }
            // Rows are keyed by stableKey, so each row keeps its identity when items are added or
            // removed around it.
            scope.item(
                key = item.stableKey(),
                content = NoteItemContent(
                    index = index,
                    showHeaders = showHeaders,
                    item = item,
                    items = items,
                    label = label,
                    scrollState = scrollState,
                    stateHolder = stateHolder,
                    colorScheme = colorScheme,
                    context = context,
                    noteActions = noteActions
                )
            )
        }
        scope.item(content = LazyItemPlaceholders.trailingItem)
    }
}
