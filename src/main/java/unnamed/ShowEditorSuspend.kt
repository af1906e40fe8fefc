package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Removes the rows that match the given folder row from the list.
 */
internal fun showEditor(
    anchorIds: SnapshotStateList<FadingChatRow>,
    folderId: SidebarChatRow
) {
    // Rows are matched by id alone, not by object identity.
    removeMatchingRandomAccess({ it.id == folderId.id }, anchorIds, true)
}
