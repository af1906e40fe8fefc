/*
 * Saves a title through the view model's repository under the uid from ConfigManager, returning
 * the repository's result, or an empty list when uid is null.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import unnamed.ConfigManager

class ResolveNoteSave(private val activity: AddAudioNoteActivity) {
    suspend operator fun invoke(title: String): Any? {
        AddAudioNoteActivity.currentInstance
        val vm = activity.getRecordingViewModel()
        val uid = ConfigManager.factory(vm.context).uid()
        return if (uid != null) {
            vm.repository.saveTitle(uid, title)
        } else {
            emptyList<Any>()
        }
    }
}
