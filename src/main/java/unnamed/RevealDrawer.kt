package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// The main screen's drawer (RevealDrawer, which NoteComposeScreen lays the sidebar and the page
// in): it stood in no file but its content lambda's Java form (RefreshIndicatorContent) and its
// pointer handlers; written from those and its callers.

/** The offset (0 closed, 1 open) past which the drawer counts as open. */
const val SwipeRevealThreshold = 0.5f

/** The pointer a child hands the drawer's drag to (RevealDrawerHandler goes on with a consumed one only if it is this). */
class JobHolder {
    var id: PointerId? = null
}

/** The drawer's pointer owner, for the page's children. */
val localRevealDrawerState = staticCompositionLocalOf<JobHolder?> { null }

/**
 * The sidebar ([drawerContent], 78% of the width) lies under the page ([content]), which the
 * drawer's offset slides aside; a horizontal drag moves it (when [enabled]), a tap on the page
 * closes an open drawer, and the sidebar takes no touches while the drawer moves.
 * [backgroundColor] is the page layer's colour, packed.
 */
@Composable
fun RevealDrawer(
    state: RevealDrawerState,
    enabled: Boolean,
    drawerContent: @Composable () -> Unit,
    backgroundColor: Long,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val owner = remember { JobHolder() }
    val density = LocalDensity.current
    val touchSlop = LocalViewConfiguration.current.touchSlop
    val flingThreshold = with(density) { 400.dp.toPx() }
    BoxWithConstraints(
        Modifier.fillMaxSize().pointerInput(enabled, state, RevealDrawerHandler(enabled, state, owner, touchSlop, scope, flingThreshold))
    ) {
        val width = with(density) { maxWidth.toPx() } * 0.78f
        state.progress.floatValue = if (width.isFinite() && width >= 0f) width.roundToInt().toFloat() else 0f
        Box(Modifier.width(with(density) { state.progress.floatValue.toDp() }).fillMaxHeight()) {
            drawerContent()
            if (!state.closing.value) {
                Box(Modifier.fillMaxSize().pointerInput(Unit, RevealDrawerInputHandler))
            }
        }
        Box(
            Modifier
                .fillMaxSize()
                .graphicsLayer { translationX = state.offset.value * state.progress.floatValue }
                .background(Color(backgroundColor.toULong()))
        ) {
            CompositionLocalProvider(localRevealDrawerState provides owner) { content() }
            if (state.isOpen()) {
                Box(Modifier.fillMaxSize().pointerInput(state) { detectTapGestures { state.requestClose() } })
            }
        }
    }
}
