/*
 * Wraps one call to SettingsRecordingDataActivity.reloadRecordings so it can be launched from a
 * coroutine. force and the three states are passed through unchanged, and nothing is added.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import androidx.compose.runtime.MutableState
import com.prirelia.ring.sdk.FileListEntry

class RefreshRecordingDataCoroutine(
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
