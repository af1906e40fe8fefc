/*
 * Same save logic as ResolveNoteSave but bound directly to a view model: repository result when a
 * uid exists, else an empty list.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import unnamed.AddAudioViewModel
import unnamed.ConfigManager

class SaveNoteWithTitle(
    private val viewModel: AddAudioViewModel
) {
    suspend operator fun invoke(title: String): Any? {
        val uid = ConfigManager.factory(viewModel.context).uid()
        return if (uid != null) {
            viewModel.repository.saveTitle(uid, title)
        } else {
            emptyList<Any>()
        }
    }
}
