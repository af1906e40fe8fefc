/*
 * Checks a file against the CRC stored in its CardFileInfo and returns the verifier's boolean
 * result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.File

internal suspend fun CoroutineScope.importCrcCheckSuspend(
    importer: CardFileSyncService,
    file: File,
    info: CardFileInfo
): Boolean {
    return importer.fileVerifier.verifyCrc(file, info.crc)
}
