@file:JvmName("AskSourceResolverKt")

package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

// Binds the todo to a source note: the card's note when the todo has no note id or
// the ids match, else the current note when its id matches the todo's note id.
fun resolveSourceNote(viewModel: AskViewModel2, todo: TodoRecord, card: TodoCardModel?) {
    val todoNoteId = todo.getNoteId()
    val cardNoteId = card?.noteRecord?.getId()
    val currentNoteRef = viewModel.currentSession
    val currentNoteId = currentNoteRef.getValue()?.getId()
    val noteId =
        if (cardNoteId != null && !StringUtils2.isEmpty(cardNoteId) &&
            (StringUtils2.isEmpty(todoNoteId) || cardNoteId == todoNoteId)
        ) {
            cardNoteId
        } else if (currentNoteId != null && !StringUtils2.isEmpty(currentNoteId) && currentNoteId == todoNoteId) {
            currentNoteId
        } else {
            null
        }
    var sourceNote: NoteRecord? = null
    if (noteId != null) {
        // The note is found by id again, and the session value is read anew, so it may stay null.
        if (card?.noteRecord?.getId() == noteId) {
            sourceNote = card?.noteRecord
        } else if (currentNoteRef.getValue()?.getId() == noteId) {
            sourceNote = currentNoteRef.getValue()
        }
    }
    // Binding still happens when sourceNote is null.
    viewModel.agentApi.bindSource(todo, card, sourceNote)
}
