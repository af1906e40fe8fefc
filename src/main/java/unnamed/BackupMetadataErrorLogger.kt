/*
 * Wraps BackupMetadataLogger.logBackupMetadataIo as a two-argument function value, so it can be
 * passed wherever a (File, IOException) -> Unit callback is expected.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlin.jvm.internal.FunctionReferenceImpl

object BackupMetadataErrorLogger : FunctionReferenceImpl(
    2,
    BackupMetadataLogger::class.java,
    "logBackupMetadataIo",
    "logBackupMetadataIo(Ljava/io/File;Ljava/io/IOException;)V",
    1,
), Function2<File, IOException, Unit> {
    override fun invoke(tempFile: File, e: IOException) {
        BackupMetadataLogger.logBackupMetadataIo(tempFile, e)
    }
}
