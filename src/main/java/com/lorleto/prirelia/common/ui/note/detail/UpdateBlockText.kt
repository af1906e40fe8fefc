/*
 * Writes non-empty text into every block of the group, saves the blocks through the repository
 * with an update scheduled, then syncs pending changes.
 */
package com.lorleto.prirelia.common.ui.note.detail

import delegate.NoteBlockGroup

internal class UpdateBlockText(
    private val activity: NoteDetailActivity,
    private val group: NoteBlockGroup,
    private val text: String?,
) {

    suspend operator fun invoke() {
        with(activity) {
            with(noteDetailViewModel()) {
                // A null or empty text leaves the blocks untouched, but the pending sync below
                // still runs.
                if (!text.isNullOrEmpty()) {
                    group.blocks.forEach { block ->
                        block.updateText(text)
                    }

                    noteRepository.updateBlocks(
                        blocks = group.blocks,
                        condition = false,
                        scheduleUpdate = true,
                    )
                }
            }

            noteDetailViewModel().syncPending()
        }
    }
}
