package com.lorleto.prirelia.common.ui.note.add.text

import kotlinx.coroutines.CoroutineScope

/**
 * Fills the expanded tag panel with the same tags as the row (written from AddTextNoteActivity's
 * call), so that a tag can be picked from either.
 */
class TagExpandCollector(private val activity: AddTextNoteActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.tagSuggestions.collect { tags -> activity.tagExpandAdapter.tags = tags }
    }
}
