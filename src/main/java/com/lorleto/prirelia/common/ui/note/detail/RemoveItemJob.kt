/*
 * Hands the given block to the activity's processBlock and does nothing else.
 */
package com.lorleto.prirelia.common.ui.note.detail

import entity.NoteBlock

private suspend fun NoteDetailActivity.RemoveItemJob(block: NoteBlock) {
    processBlock(block)
}
