/*
 * Groups text edits into undo steps. Each new edit is either merged into the one pending edit, or
 * it first makes the pending edit get pushed onto the history's undo stack. recordChange decides
 * whether to merge. flushPending commits the pending edit, clears redo and trims the oldest undo
 * entries before adding it. Pending is Compose state, and both methods read it without snapshot
 * observation.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot

class EditHistory(capacity: Int) {
    val history = HistoryBuffer<TextEdit>(0)
    val pending = mutableStateOf<TextEdit?>(null)

    fun recordChange(edit: TextEdit) {
        val newPost = edit.postText
        // Read without observation, so calling this inside a composition or snapshot observer does
        // not subscribe the caller to pending.
        val p = Snapshot.withoutReadObservation { pending.value }

        if (p == null) {
            pending.value = edit
            return
        }

        // A merge needs all of these: both edits come from the user, the new one is no earlier
        // than the pending one and less than 5000 timestamp units after it, neither text is a lone
        // newline, and both have the same kind. If any check fails the result is null.
        val merged =
            if (p.fromUser && edit.fromUser && edit.timestamp >= p.timestamp &&
                (edit.timestamp - p.timestamp) < 5000 &&
                p.postText != "\n" && p.postText != "\r\n" && newPost != "\n" && newPost != "\r\n" &&
                p.editKind == edit.editKind
            ) {
                when {
                    // Typing continues where the pending insert ended. For example, pending "ab"
                    // at 10 ends at 12, so inserting "c" at 12 gives "abc" at 10. The merge keeps
                    // the first start offset and timestamp and takes the newest end offset.
                    p.editKind == EditKind.Insert && p.position + p.postText.length == edit.position ->
                        TextEdit(
                            position = p.position,
                            preText = "",
                            postText = p.postText + newPost,
                            startOffset = p.startOffset,
                            endOffset = edit.endOffset,
                            timestamp = p.timestamp,
                        )

                    p.editKind == EditKind.Delete && p.deletionKind == edit.deletionKind &&
                        (p.deletionKind == DeletionKind.Start || p.deletionKind == DeletionKind.End) ->
                        when {
                            // The new deletion ends where the pending one began, as with repeated
                            // backspace. For example, pending deleted "c" at 5 and the new edit
                            // deleted "b" at 4 (4+1=5), so the merged edit deletes "bc" at 4.
                            p.position == edit.position + edit.preText.length ->
                                TextEdit(
                                    position = edit.position,
                                    preText = edit.preText + p.preText,
                                    postText = "",
                                    startOffset = p.startOffset,
                                    endOffset = edit.endOffset,
                                    timestamp = p.timestamp,
                                )

                            // Same position, as with repeated forward delete, so the newly removed
                            // text is appended after the pending text.
                            p.position == edit.position ->
                                TextEdit(
                                    position = p.position,
                                    preText = p.preText + edit.preText,
                                    postText = "",
                                    startOffset = p.startOffset,
                                    endOffset = edit.endOffset,
                                    timestamp = p.timestamp,
                                )

                            else -> null
                        }

                    else -> null
                }
            } else {
                null
            }

        if (merged != null) {
            pending.value = merged
        } else {
            // An edit that cannot be merged commits the pending one first, so that the pending
            // edit becomes its own undo step.
            flushPending()
            pending.value = edit
        }
    }

    fun flushPending() {
        val p = Snapshot.withoutReadObservation { pending.value }
        if (p != null) {
            val undoStack = history.undoStack
            val redoStack = history.redoStack
            // Committing a new undo entry invalidates any redo history.
            redoStack.clear()
            // Drop the oldest entries until the new one fits.
            while (undoStack.size + redoStack.size > history.capacity - 1) {
                // With capacity 3 and redo empty, an undo stack of 3 is trimmed to 2, and the add
                // below brings it back to 3.
                undoStack.removeFirst()
            }
            undoStack.add(p)
        }

        // Pending is cleared even when nothing was pending, so after a flush there is never a
        // pending edit.
        pending.value = null
    }

}
