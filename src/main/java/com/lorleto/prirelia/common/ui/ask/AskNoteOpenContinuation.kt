/*
 * Opens the note detail screen and passes the note id under the "id" extra. If the view model
 * reports that the note no longer exists, it shows a toast from a string resource and returns.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.content.Intent
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import unnamed.ToastHelper

private suspend fun askNoteOpenContinuation(
    viewModel: AskChatViewModel,
    noteRef: IdentifierConstants.NoteRef,
    context: Context,
) {
    val id = noteRef.noteId
    if (!viewModel.noteExists(id)) {
        ToastHelper.showToastResource(context, 2132017728)
        return
    }
    val intent = Intent(context, NoteDetailComposeActivity::class.java)
    intent.putExtra("id", id)
    context.startActivity(intent)
}
