/*
 * Shows the resume-recording hint each time the recorder's resume signal emits.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import unnamed.AudioCaptureBase

internal suspend fun AddAudioNoteActivity.showResultToast(recorder: AudioCaptureBase) {
    recorder.resumeSignal.collect(ToastCollector(this@showResultToast))
}
