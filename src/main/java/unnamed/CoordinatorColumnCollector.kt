package unnamed

import androidx.compose.runtime.SnapshotStateKt

/**
 * Suspends here until collection of the observed flag flow ends or is cancelled.
 */
internal suspend fun CoordinatorColumnCollector(flag: ValueHolder7<Boolean>) {
    val flow = SnapshotStateKt.observe(ActivityFlagProvider(flag, 1))
    val action = NoteCoordinatorToggle(2, null)
    collectFlow(flow, action)
}
