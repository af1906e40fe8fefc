/*
 * Keeps a per-note counter in a DataStore under the key CREATE_NOTE_COUNT_ plus the note id, read
 * as a flow of nullable Int. Incrementing takes the flow's first value, treats a missing entry as
 * 0 and writes back one more.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

private const val CREATE_NOTE_COUNT_KEY_PREFIX = "CREATE_NOTE_COUNT"

val createNoteFlow: MutableSharedFlow<Long> = MutableSharedFlow()

suspend fun createNoteCountAdd(context: Context, noteId: String) {
    // For note "n1" with nothing stored, this writes 1 under CREATE_NOTE_COUNT_n1; a stored 4
    // becomes 5.
    val num = getCreateNoteCountFlow(context, noteId).first() ?: 0
    setCreateNoteCountFlow(context, noteId, num + 1)
}

fun getCreateNoteCountFlow(context: Context, noteId: String): Flow<Int?> {
    val getCreateNoteCountKey = getCreateNoteCountKey(noteId)
    return PreferenceKeys.getIntFlow(MediaFiles.getDataStore2(context), getCreateNoteCountKey)
}

private fun getCreateNoteCountKey(noteId: String): String {
    return "CREATE_NOTE_COUNT_$noteId"
}

private suspend fun setCreateNoteCountFlow(context: Context, noteId: String, count: Int) {
    val getCreateNoteCountKey = getCreateNoteCountKey(noteId)
    PreferenceKeys.setInt(MediaFiles.getDataStore2(context), getCreateNoteCountKey, count)
}
