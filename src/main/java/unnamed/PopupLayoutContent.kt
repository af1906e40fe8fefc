/*
 * Lays out the current popup content with a modifier chain built from popup semantics and a
 * position callback bound to popupState, using a remembered measure policy.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
private fun PopupLayoutContent(
    popupState: PopupState,
    contentState: MutableState<@Composable () -> Unit>,
) {
    val modifier = yc0.a(
        npo.a(
            h2t.a(Modifier, false, remember { PopupSemantics }),
            remember(popupState) { PopupPositionCallback(popupState) },
        ),
        if (popupState.canCalculatePosition) 1f else 0f,
    )
    // Reading contentState during composition means that assigning a new value recomposes the
    // layout with the new content.
    val content = contentState.value
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = remember { PopupMeasurePolicy },
    )
}
