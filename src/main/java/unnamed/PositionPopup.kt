/*
 * PositionPopup shows an animated sheet driven by the state's visibility and color, and its hide
 * callback emits into the state's trigger. PositionPopupAnchor stores its popup and anchor lambdas
 * in its state on every composition. It reports the anchor box's coordinates back to that state
 * after layout.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.launch

@Composable
public fun PositionPopup(state: PositionPopupState) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val isVisible = state.visible.value
    val outsideColor = state.color.value
    // A null color falls back to the default scrim color.
    val scrimColor = outsideColor ?: defaultScrimColor()
    // Keyed on scope and state, so recompositions reuse one lambda; launch is needed because the
    // emit suspends and onHide does not.
    val onHide: () -> Unit = remember(scope, state) { { scope.launch { PositionPopupCollector(state) } } }
    AnimatedSheet(
        visible = isVisible,
        color = scrimColor,
        onHide = onHide,
        content = { PositionPopupContent(scope, density, state) },
    )
}

/**
 * Stores [popup] and [anchor] in [state] and draws [anchor] in a box that reports its position.
 */
@Composable
public fun PositionPopupAnchor(
    state: PositionPopupAnchorState,
    popup: @Composable () -> Unit,
    anchor: @Composable () -> Unit,
) {
    // Written during each composition, so the state always holds the latest lambdas.
    state.popup.value = popup
    state.anchor.value = anchor
    val onPositioned: (LayoutCoordinates) -> Unit =
        remember(state) { { coordinates -> state.onAnchorPositioned(coordinates) } }
    Box(modifier = Modifier.onGloballyPositioned(onPositioned)) {
        anchor()
    }
}
