package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import kotlinx.coroutines.flow.first

/**
 * Anchor and display options of a position popup; [request] shows the popup and suspends until
 * a result is emitted.
 */
class PositionSourceState(
    private val state: PositionPopupState,
    private val position: PopupPlacement?,
    private val enabled: Boolean = true,
    private val alignment: ColorValue? = null,
    private val animated: Boolean = false,
) {
    /** Layout coordinates of the anchor the popup is positioned against. */
    val anchorCoordinates = mutableStateOf<LayoutCoordinates?>(null)
    /**
     * Both start from PositionDefaults and are copied into the popup state on each request.
     */
    val offset = mutableStateOf<Any?>(PositionDefaults.initialOffset)
    val size = mutableStateOf<Any?>(PositionDefaults.initialSize)

    /**
     * Publishes every option, shows the popup, suspends for the first result, then hides it.
     * Returns whatever emit passed, including null.
     */
    suspend fun request(): Any? {
        val coords = anchorCoordinates.value
        // Anchor bounds in root coordinates, or an empty rect when the anchor is not placed yet.
        state.anchorBounds.value =
            if (coords != null) coords.findRootCoordinates().localBoundingBoxOf(coords, true) else Rect.Zero
        state.position.value = position
        state.enabled.value = enabled
        state.offset.value = offset.value
        state.size.value = size.value
        state.alignment.value = alignment
        state.animated.value = animated
        // Visibility is set last, so every option is already in place when the popup shows.
        state.visible.value = true
        try {
            return state.results.first()
        } finally {
            state.visible.value = false
        }
    }

    /**
     * Completes a pending request with this value.
     */
    suspend fun emit(request: Any?) {
        state.results.emit(request)
    }
}
