/*
 * Suspendable callable returning whatever the view model's editor load call produces.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import unnamed.AddAudioViewModel

class NoteEditorRef(private val viewModel: AddAudioViewModel) {
    suspend operator fun invoke(): Any? {
        return viewModel.editor.load()
    }
}
