package com.lorleto.prirelia.common.ui.settings

import java.io.File
import unnamed.f4v

/**
 * Reloads the record list in place through RestoreAudioActivity.loadRecords.
 */
fun refreshRecords(
    activity: RestoreAudioActivity,
    files: f4v<File>
) {
    activity.loadRecords(files)
}
