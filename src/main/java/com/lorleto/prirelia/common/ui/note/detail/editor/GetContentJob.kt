/*
 * Returns the loaded item's content from the activity's view model, or an empty string if none is
 * loaded.
 */
package com.lorleto.prirelia.common.ui.note.detail.editor

class GetContentJob(
    private val activity: LikeEditorActivity
) {

    suspend operator fun invoke(): String {
        return activity.viewModel.itemState.value?.content ?: ""
    }
}
