/*
 * Logs the session's result flow, then feeds its path states to an AudioPathCollector. It does
 * nothing when a ring session exists.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import unnamed.DebugLog

internal suspend fun AddAudioNoteActivity.watchAudioPaths() {
    DebugLog.logMessage("audioRecordService?.pathResultFlow " + recordingSession?.pathResultFlow, "OnPrireLia")
    DebugLog.logMessage("audioRecordService?.pathResultFlow " + recordingSession?.pathResultFlow?.hashCode(), "OnPrireLia")

    if (ringSession != null) {
        return
    }

    recordingSession?.pathState?.collect(AudioPathCollector(this@watchAudioPaths))
}
