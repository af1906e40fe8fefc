package com.lorleto.prirelia.common.ui.note.add.text

import kotlinx.coroutines.CoroutineScope

/** Shows the tags matching the typed hashtag in the tag row (written from AddTextNoteActivity's call). */
class TagSuggestionCollector(private val activity: AddTextNoteActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.tagSuggestions.collect { tags -> activity.tagCollapsingAdapter.tags = tags }
    }
}
