/*
 * Resets the fetch state, then waits for a replacement summary from the request state, seeded with
 * the note's current summary and the default prompt item's prompt and title. It saves the note
 * only when a result arrives.
 */
package unnamed

import android.content.Context

class FingerWrapCoroutine(private val stateHolder: FetchState, private val saver: SearchRequestState, private val note: NoteRecord, private val context: Context, private val noteWriter: NoteViewModel2) {

    suspend fun run() {
        stateHolder.emitReset()
        // A note without a summary starts the request with empty text.
        val summary: String = note.summary ?: ""
        val promptItem: PromptItem.Entry = PromptItems.defaultItem
        val result = saver.requestAndAwait(
            initialText = summary,
            promptResId = promptItem.promptResId,
            title = context.getString(promptItem.titleRes)
        )
        // A null result skips saving and leaves the note untouched.
        if (result != null) {
            note.summary = result
            noteWriter.saveNote(note)
        }
    }
}
