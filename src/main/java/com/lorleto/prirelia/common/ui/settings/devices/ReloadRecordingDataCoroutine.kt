/*
 * Carries force, the activity and the recordings, busy and label states for a single
 * reloadRecordings call. run forwards them as they are, with no logic of its own.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import androidx.compose.runtime.MutableState
import com.prirelia.ring.sdk.FileListEntry

class ReloadRecordingDataCoroutine(
    private val force: Boolean,
    private val activity: SettingsRecordingDataActivity,
    private val recordings: MutableState<List<FileListEntry>?>,
    private val busy: MutableState<Boolean>,
    private val label: MutableState<String?>,
) {

    suspend fun run() {
        SettingsRecordingDataActivity.reloadRecordings(force, activity, recordings, busy, label)
    }

}
