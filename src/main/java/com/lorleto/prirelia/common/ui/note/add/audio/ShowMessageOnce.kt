/*
 * Shows the captured message as a custom toast on the activity; a null message shows nothing.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import unnamed.ToastHelper

class ShowMessageOnce(
    private val activity: AddAudioNoteActivity,
    private val message: String?
) {
    suspend operator fun invoke() {
        if (message != null) {
            ToastHelper.showCustomToast(activity, message)
        }
    }
}
