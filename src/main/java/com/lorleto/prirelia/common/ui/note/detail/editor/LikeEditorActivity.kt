/*
 * Screen that reads the note and item ids from its launch intent, loads the matching item into its
 * view model, and renders the Compose editor with itself as the host.
 */
package com.lorleto.prirelia.common.ui.note.detail.editor

import android.os.Bundle
import androidx.activity.viewModels
import kotlinx.coroutines.launch
import unnamed.BaseComposeActivity
import unnamed.LikeEditorContent
import unnamed.NoteViewModel4

class LikeEditorActivity: BaseComposeActivity() {

    val viewModel by viewModels<NoteViewModel4>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        print(viewModel.hashCode())

        val noteId = intent.getStringExtra("noteId")
        val itemId = intent.getStringExtra("likeId")

        // The ids are set before loadSelectedItem runs; either one is null if its intent extra is
        // missing.
        launch {
            viewModel.noteId = noteId
            viewModel.itemId = itemId
            viewModel.loadSelectedItem()
        }

        setComposeContent {
           LikeEditorContent(
               activity = this
           )
        }

    }
}
