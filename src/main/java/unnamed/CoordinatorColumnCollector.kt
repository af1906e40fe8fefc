/*
 * Turns reads of the flag into a snapshot flow and collects it, applying a toggle action to each
 * emission.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow


internal suspend fun CoordinatorColumnCollector(flag: ValueHolder7<Boolean>) {
    val flow = snapshotFlow(ActivityFlagProvider(flag, 1))
    val action = NoteCoordinatorToggle(2, null)
    collectFlow(flow, action)
}
