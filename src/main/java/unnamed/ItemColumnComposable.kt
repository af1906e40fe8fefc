/*
 * Composes one pager item in a full-width box and keeps its PagerItem holder current.
 * ItemColumnContent writes the item and content lambda into the holder, then attaches a remembered
 * effect and a layout callback that share the hierarchy map. rememberItemState creates that
 * holder.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun ItemColumnContent(
    modifier: Modifier,
    item: Any,
    itemInfo: PagerItem,
    hierarchy: MutableMap<Any, Int>,
    nested: Boolean,
    content: @Composable (Any) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // These are rewritten on every composition, so anything holding itemInfo reads the latest item
    // and content.
    itemInfo.currentContent = item
    itemInfo.currentContentType = content

    val effect = remember(scope, itemInfo, hierarchy) { ItemContentEffect(scope, itemInfo, hierarchy) }
    DisposableEffect(item, effect)
    val layoutCallback = remember(itemInfo, hierarchy) { ItemLayoutCallback(itemInfo, hierarchy) }

    Box(modifier = modifier.onItemLayout(layoutCallback).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // When nested is false the box is laid out empty.
        if (nested) {
            itemInfo.currentContentType.invoke(item)
        }
    }
}

@Composable
internal fun rememberItemState(offset: ContentOffset? = null): PagerItem {
    val scope = rememberCoroutineScope()
    // The holder is created once per call site, with Unit as placeholder content.
    val state = remember {
            PagerItem(
                currentContent = Unit,
                currentContentType = DefaultItemContent.content,
                coroutineScope = scope,
            )
        }
    // Reassigned on each call, so the latest offset wins.
    state.previousContentOffset = offset
    return state
}
