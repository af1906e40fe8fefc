/*
 * Runs the view model's search query and, if it returns a non-empty string, passes that string to
 * the view model's loadNote.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class LoadAndSaveNote(private val activity: AddAudioNoteActivity) {
    suspend operator fun invoke() {
        AddAudioNoteActivity.currentInstance
        val vm = activity.getRecordingViewModel()
        val query = vm.searchQuery
        val observer = null
        // A null or empty result skips the load.
        val result = query.submitQuery(observer) as String?
        if (result != null && result.isNotEmpty()) {
            AddAudioNoteActivity.currentInstance
            val viewModel = activity.getRecordingViewModel()
            viewModel.loadNote(result)
        }
    }
}
