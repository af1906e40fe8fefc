/*
 * Starts two coroutines in the caller's scope that watch selection-state snapshots and react when
 * toolbar or handle visibility changes.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Launches the toolbar and handles visibility observers in the given scope.
class StartToolbarVisibilityObserver(
    private val selectionState: wiw,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope): Job {
        // Only the second job is returned, so this first one runs until the scope itself is
        // cancelled.
        scope.launch {
            snapshotFlow(ToolbarVisibilitySnapshot(selectionState))
                .distinctUntilChanged(ToolbarStateEquivalence as (Any?, Any?) -> Boolean)
                .collect(CountingCollector(Ref.IntRef(), ToolbarVisibilityCollector(selectionState)))
        }
        // distinctUntilChangedBy drops any snapshot whose extracted key equals the previous one.
        return scope.launch {
            snapshotFlow(SelectionStateReader(selectionState, 1))
                .distinctUntilChangedBy(HandlesVisibilityKey())
                .collect(HandlesVisibilityCollector(selectionState))
        }
    }
}
