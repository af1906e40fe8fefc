package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

@Composable
internal fun renderInputRow(
    holder: StateFlowHolder,
    value: Any,
    modifier: Modifier,
    sendEnabled: Boolean,
    content: @Composable (DraggableItemScope, Boolean) -> Unit,
) {
            // Last known position of this item, read lazily by the item scope
            var itemPosition by remember { mutableStateOf(Offset.Zero) }

            // Records the position in root coordinates after every layout pass, so all items are
            // measured in one frame.
            Box(modifier.onGloballyPositioned { itemPosition = it.positionInRoot() }) {
                // The lambda reads the position when it is called, so the scope stays current
                // without being rebuilt on each move.
                val itemScope = remember(holder, value) {
                    DraggableItemScope(holder, value) { itemPosition }
                }

                content(itemScope, sendEnabled)
            }

            // The value is added while it is in composition and removed when it changes or the
            // item leaves composition.
            DisposableEffect(holder.keys, value) {
                holder.keys.add(value)
                onDispose { holder.keys.remove(value) }
            }
        }
