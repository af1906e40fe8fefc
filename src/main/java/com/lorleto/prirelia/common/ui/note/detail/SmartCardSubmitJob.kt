/*
 * Submits the card under the current note, skipping it when the note value is null.
 */
package com.lorleto.prirelia.common.ui.note.detail

import card.SmartCard

private suspend fun NoteDetailActivity.SmartCardSubmitJob(card: SmartCard) {
    viewModel.note.value?.let { parent ->
        submitSmartCard(parent, card, true)
    }
}
