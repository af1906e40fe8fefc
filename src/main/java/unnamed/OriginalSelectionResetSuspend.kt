package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Clears the selection when it is in ORIGINAL mode and [NoteDrawerUi.isSelected] rejects its device.
 */
internal fun resetOriginalSelection(
    selection: MutableState<SelectionState?>,
    rows: ArrayList<*>,
    topicRecords: List<TopicRecord>,
    tags: SnapshotStateList<TagInfo>,
    extraRows: MutableState<*>
) {
    val value = selection.value
    // A null selection or any non-ORIGINAL mode is left as is; only a rejected ORIGINAL device
    // clears it.
    if (value != null && value.mode == SelectionMode.ORIGINAL) {
        if (!NoteDrawerUi.isSelected(rows, topicRecords, tags, extraRows, value.device)) {
            selection.value = null
        }
    }
}
