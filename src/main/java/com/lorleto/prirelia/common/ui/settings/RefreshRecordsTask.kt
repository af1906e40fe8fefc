/*
 * Reloads the recordings into the given Compose list by delegating to the activity's loadRecords.
 */
package com.lorleto.prirelia.common.ui.settings

import java.io.File
import androidx.compose.runtime.snapshots.SnapshotStateList

fun refreshRecords(
    activity: RestoreAudioActivity,
    files: SnapshotStateList<File>
) {
    activity.loadRecords(files)
}
