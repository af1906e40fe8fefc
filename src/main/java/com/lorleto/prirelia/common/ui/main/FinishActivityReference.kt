/*
 * Wraps the import activity so a caller can close it later.
 */
package com.lorleto.prirelia.common.ui.main

class FinishActivityReference(
    private val activity: UsbRecorderAudioImportActivity,
) {
    fun invoke() {
        activity.finish()
    }
}
