/*
 * Restores one backed-up audio file into a new note. A .pcm backup is first converted to a
 * temporary m4a in the cache dir while the given dialog is shown; any other file is used as it is.
 * The source is then copied to a newly created m4a path and the temp file is deleted. A note is
 * created through the activity's view model and made current. Exceptions are logged and reported
 * with a failure toast instead of propagating, and the record list is reloaded after either
 * outcome.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lorleto.prirelia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import unnamed.AudioConverter
import unnamed.BackupMetadataLogger
import unnamed.ConfigManager
import unnamed.DebugLog
import unnamed.EntryPoint
import unnamed.FileMover
import unnamed.MediaFiles
import unnamed.RecordingListUi
import unnamed.TextUtils3
import unnamed.ToastHelper as ToastUtils
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * An extension on CoroutineScope, so it can launch the dialog's show and dismiss on
 * Dispatchers.Main while the rest runs in the caller's context.
 */
suspend fun CoroutineScope.restoreAudio(
    context: Context,
    activity: RestoreAudioActivity,
    file: File,
    popDialog: AlertDialog,
    files: SnapshotStateList<File>
) {
    try {
        DebugLog.logMessage("restore start ${file.path}", "OnPrireLia")

        // A missing uid aborts here, before any target path is made, and ends in the failure
        // toast.
        val userId = ConfigManager.getInstance(context).uid
            ?: throw RuntimeException("No user id!")
        // Raw PCM backups are converted to a temporary m4a in the cache dir first
        val tempFile = if (file.path.endsWith(".pcm")) {
            // Hashing a random UUID gives each conversion its own temp name.
            File(context.cacheDir, "restore_audio_" + TextUtils3.hashMd5(UUID.randomUUID().toString()) + ".m4a")
        } else {
            null
        }
        val newPath = MediaFiles.createAudioFile(context, userId, "m4a").path
        try {
            val sourcePath = if (tempFile != null) {
                val tempPath = tempFile.absolutePath
                val pcmMeta = RecordingListUi.readPcmMeta(file)
                try {
                    // The show and dismiss jobs are launched, not awaited, so conversion can begin
                    // before the dialog appears.
                    launch(Dispatchers.Main) {
                        showDialog(popDialog)
                    }
                    DebugLog.logMessage("convertPcmToM4a ${file.path},$tempPath", "OnPrireLia")
                    // Uses the sample rate and channel count that readPcmMeta read from the .pcm
                    // file.
                    AudioConverter.convertPcmToM4aDefaults(
                        pcmMeta.sampleRate,
                        pcmMeta.channels,
                        16,
                        EntryPoint.RESTORE_BACKUP,
                        file.path,
                        tempPath
                    )
                } catch (ex: Exception) {
                    // Rethrown so the outer catch shows the failure toast; the finally still
                    // dismisses the dialog.
                    DebugLog.logMessage("convertPcmToM4a error ${ex.message}", "OnPrireLia")
                    throw ex
                } finally {
                    launch(Dispatchers.Main) {
                        dismissDialog(popDialog)
                    }
                }
                tempPath
            } else {
                file.path
            }
            val source = File(sourcePath)
            val target = File(newPath)
            val parent = target.parentFile
            // Counts as failed only when a missing parent can't be created. Otherwise success is
            // judged by whether the target exists after copyFile.
            val copied = if (parent != null && !parent.exists() && !parent.mkdirs()) {
                false
            } else {
                FileMover.copyFile(source, target)
                target.exists()
            }
            if (!copied) {
                throw IllegalStateException("Failed to copy restored audio")
            }
        } finally {
            // Runs on both success and failure, so the temp m4a is removed either way. For non-PCM
            // input tempFile is null and nothing is deleted.
            tempFile?.delete()
        }

        // Reached only after a successful copy. The note points at newPath and carries metadata
        // read from the original backup file. A null result becomes an exception so the user sees
        // the failure toast.
        val note = activity.viewModel.noteRecord("", null, null, newPath, BackupMetadataLogger.readMeta(file), null, null, null)
            ?: throw RuntimeException("noteRecord failed!")

        activity.viewModel.setCurrentNote(note)
        // Restore succeeded message
        ToastUtils.showCustomToast(activity, activity.getString(R.string.restore_audio_success))
    } catch (ex: Exception) {
        ex.printStackTrace()
        DebugLog.logMessage("restore error ${ex.message}", "OnPrireLia")
        // Restore failed message
        ToastUtils.showCustomToast(activity, activity.getString(R.string.add_preview_save_failed))
    }

    // Sits outside the try so the list refreshes after success or failure.
    activity.loadRecords(files)
}
