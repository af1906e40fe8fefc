/*
 * When invoked, marks the current recording's file as ignored, but only if the active recording's
 * deviceId equals the selected device's deviceId; two null ids also count as equal. The path is
 * recordingDir/deviceId/name, for example /r/d1/a.wav. Bumping ignoredFilesVersion tells observers
 * the set changed. Nothing happens if currentRecording or recordingDir is null.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import unnamed.RecordingViewModel

class SelectedFileCounter(
    private val receiver: RecordingViewModel,
) : () -> Unit {

    override fun invoke() {
        val curId = receiver.recordingTransfer.activeRecording.value?.deviceId
        val screenId = receiver.selectedDevice.value?.deviceId
        if (curId == screenId) {
            receiver.recordingTransfer.currentRecording.value?.let { info ->
                receiver.recordingTransfer.config.recordingDir.value?.let { path ->
                    receiver.recordingTransfer.ignoredFiles.add("$path/${info.deviceId}/${info.name}")
                    receiver.recordingTransfer.ignoredFilesVersion.value++
                }
            }
        }
    }
}
