package com.lorleto.prirelia.common.ui.note.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.NoteRecord

// Saves the note, then finishes the activity on the main thread.
class PersistNoteCoroutine(
    private val activity: SearchChatActivity,
    private val note: NoteRecord,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(cs: CoroutineScope) {
        activity.viewModel.repository.saveNote(note)
        // Finishing starts only after persistNote returns, so a throwing save leaves the activity
        // open.
        cs.launch(Dispatchers.Main, block = FinishActivityCoroutine(activity))
    }
}
