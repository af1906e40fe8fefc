/*
 * Opens the referenced note's detail screen, or shows a resource toast when no text is available
 * for that id.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.content.Intent
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import unnamed.ToastHelper

private suspend fun AskViewModel2.openNote(context: Context, action: AskActions.NoteRef) {
    if (!hasTextAvailable(action.id)) {
        ToastHelper.showToastResource(context, 2132017728)
    } else {
        val intent = Intent(context, NoteDetailComposeActivity::class.java).apply {
            // The detail screen receives the note id under the "id" extra.
            putExtra("id", action.id)
        }
        context.startActivity(intent)
    }
}
