/*
 * Draws the given content and then, only while a non-collapsed selection exists, draws a start
 * handle and an end handle. Each handle gets drag and pointer handlers remembered per side, a
 * position from its own end of the selection, and a reference point taken from that end.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.Modifier
import unnamed.aui
import unnamed.bzs
import unnamed.qlm
import unnamed.sn0
import unnamed.v0t
import unnamed.zys

@Composable
fun SelectionHandlesContent(
    content: @Composable () -> Unit,
    state: SelectionManager,
) {
    content()

    // Handles are skipped unless both state checks pass, while the content above still renders
    // either way.
    if (!state.g() || !state.j.value) {
        return
    }
    val selection = state.f() ?: return
    // Equal ends mean a collapsed selection, which gets no handles.
    if (selection.a == selection.b) {
        return
    }

    val currentSelection = state.f() ?: return
    // The loop runs twice, start side first, and each remember is keyed by isStart so every side
    // keeps its own objects.
    for (isStart in listOf(true, false)) {
        val onDragStart =
            remember(isStart) { v0t(isStart, state) }
        val indirectTranslation =
            remember(isStart) {
                if (isStart) qlm(state, 2) else aui(state, 1)
            }
        val handlePosition = if (isStart) currentSelection.a.a else currentSelection.b.a
        val anchor = if (isStart) state.f()?.a else state.f()?.b
        // Falls back to 0f when the anchor is missing or state.c yields null for it.
        val referencePoint = if (anchor != null) state.c(anchor)
            ?.let { it.j(anchor.b) } ?: 0f else 0f

        val pointerInput: PointerInputEventHandler = remember(onDragStart) {
            zys(onDragStart)
        }
        sn0.b(
            bzs.a(indirectTranslation),
            isStart,
            handlePosition,
            currentSelection.c,
            handleReferencePoint = referencePoint,
            modifier = osv.a(Modifier, onDragStart, pointerInput),
        )
    }
}
