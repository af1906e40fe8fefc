/*
 * Removes one section, chosen by id, from the note the view model currently holds, as a suspending
 * block. A null note, a null section list or no section with that id means nothing is removed.
 */
package com.lorleto.prirelia.common.ui.note.detail

import data.NoteSection
import kotlinx.coroutines.CoroutineScope

class NoteItemRemover(
    private val activity: NoteDetailActivity,
    private val sectionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val noteRecord = activity.viewModel.noteRecordFlow.value
        if (noteRecord != null) {
            val sections = noteRecord.sections
            if (sections != null) {
                var section: NoteSection? = null
                // Only the first section with a matching id is taken, so removeSection runs at
                // most once per invocation.
                for (candidate in sections) {
                    if (candidate.id == sectionId) {
                        section = candidate
                        break
                    }
                }

                val findNoteSection = section
                if (findNoteSection != null) {
                    // The view model gets both the note that was searched and the matched section.
                    activity.viewModel.removeSection(noteRecord, findNoteSection)
                    // the view model is read again once the removal returns
                    activity.viewModel
                }
            }
        }
    }
}
