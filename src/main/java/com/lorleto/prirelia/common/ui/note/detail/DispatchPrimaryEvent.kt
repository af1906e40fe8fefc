/*
 * Passes a block group to the activity's text delegate, leaving the block argument null.
 */
package com.lorleto.prirelia.common.ui.note.detail

import delegate.NoteBlockGroup

internal class DispatchPrimaryEvent(
    private val activity: NoteDetailActivity,
    private val group: NoteBlockGroup,
) {

    suspend operator fun invoke() {
        activity.textDelegate.dispatch(null, group)
    }
}
