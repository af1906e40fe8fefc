package unnamed

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.Date

/** What a kept recording's file tells of it, for the note that restores it. */
object BackupMetadataLogger {
    /** When the recording was kept: its file's last change; now when the file system can't say (logged). */
    @JvmStatic
    fun readMeta(file: File): Date = try {
        Date(Files.getLastModifiedTime(file.toPath()).toMillis())
    } catch (e: IOException) {
        logBackupMetadataIo(file, e)
        Date()
    }

    @JvmStatic
    fun logBackupMetadataIo(tempFile: File, e: IOException) {
        DebugLog.logMessage("backup metadata ${tempFile.path}: ${e.message}", "OnPrireLia")
    }
}
