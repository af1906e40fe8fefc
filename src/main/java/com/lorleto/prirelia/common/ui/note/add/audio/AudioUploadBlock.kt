/*
 * Ends the add-audio screen after an upload result arrives. Every branch finishes the activity. A
 * detail screen for the new note opens first only when the result has a note id and the screen
 * wasn't opened from a note detail.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import android.content.Intent
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity

suspend fun audioUploadBlock(
    result: UploadResult,
    activity: AddAudioNoteActivity,
) {
    val ref = result.noteId
    if (ref != null) {
        if (activity.fromNoteDetail) {
            activity.finishAndTransition()
        } else {
            // The detail screen starts before finishAndTransition, and it gets the note id as its
            // "id" extra.
            Intent(
                    activity,
                    NoteDetailComposeActivity::class.java,
                )
                .apply { putExtra("id", ref) }
                .also(activity::startActivity)

            activity.finishAndTransition()
        }
    } else {
        activity.finishAndTransition()
    }
}
