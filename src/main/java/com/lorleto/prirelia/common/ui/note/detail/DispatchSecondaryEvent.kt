/*
 * Passes a single block to the activity's text delegate, leaving the group argument null.
 */
package com.lorleto.prirelia.common.ui.note.detail

import model.NoteBlock

internal class DispatchSecondaryEvent(
    private val activity: NoteDetailActivity,
    private val block: NoteBlock,
) {

    suspend operator fun invoke() {
        activity.textDelegate.dispatch(block, null)
    }
}
