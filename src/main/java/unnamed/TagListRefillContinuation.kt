/*
 * Clears the tag list first, so it stays empty while loadTags runs, then refills it.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

internal suspend fun refillTagList(tags: SnapshotStateList<String>, loadTags: suspend () -> List<String>) {
    tags.clear()
    tags.addAll(loadTags())
}
