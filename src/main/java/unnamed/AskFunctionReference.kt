/*
 * Adapts a one-argument String callback so each call forwards the note id to the view model's
 * updateNoteIndex.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

/**
 * Function reference to [AskViewModel2.updateNoteIndex].
 */
private class AskFunctionReference(private val receiver: AskViewModel2) : (String) -> Unit {
    override fun invoke(noteId: String) {
        receiver.updateNoteIndex(noteId = noteId)
    }
}
