/*
 * Shows the memo patch sheet while state.visible is true. Cancelling launches a coroutine that
 * emits null on state.result, and the content shares the same scope.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun MemoPatchActionSheet(state: MemoPatchSheetState) {
    val scope = rememberCoroutineScope()
    val isSheetOpen = state.visible.value

    AnimatedSheet(
        isSheetOpen = isSheetOpen,
        onCancel = { scope.launch { emitNullResult(state) } },
        content = { MemoPatchSheetContent(scope, state) },
    )
}
