package com.lorleto.prirelia.common.ui.note.add.text

import kotlinx.coroutines.CoroutineScope

/** Follows the keyboard (written from AddTextNoteActivity's call): the tag panel closes when it hides. */
class KeyboardStateCollector(private val activity: AddTextNoteActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.keyboardVisible.collect { visible ->
            if (!visible) activity.setTagPanelVisible(false)
        }
    }
}
