/*
 * Collects the recorder's resume signal. Each emission shows a custom toast with the resume
 * recording hint string.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import com.lorleto.prirelia.common.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ToastUtils

internal class ToastCollector(
    private val activity: AddAudioNoteActivity
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        ToastUtils.showCustomToast(activity, activity.getString(R.string.resume_recording_hint))
    }
}
