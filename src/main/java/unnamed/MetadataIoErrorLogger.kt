/*
 * Wraps BackupMetadataLogger.logBackupMetadataIo in one shared two-argument function object that
 * fits any (File, IOException) -> Unit callback.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlin.jvm.internal.FunctionReferenceImpl

class MetadataIoErrorLogger private constructor() :
    FunctionReferenceImpl(
        2, BackupMetadataLogger::class.java,
        "logBackupMetadataIo",
        "logBackupMetadataIo(Ljava/io/File;Ljava/io/IOException;)V", 1,
    ),
    (File, IOException) -> Unit {

    override fun invoke(f: File, e: IOException) {
        BackupMetadataLogger.logBackupMetadataIo(f, e)
    }

    companion object {
        /**
         * The private constructor keeps this the only instance.
         */
        @JvmField
        val INSTANCE = MetadataIoErrorLogger()
    }
}
