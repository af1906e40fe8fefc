/*
 * Holds logBackupMetadataIo as a (File, IOException) -> Unit value that can be passed around.
 */
package unnamed

import java.io.File
import java.io.IOException

internal val LogBackupMetadataIoRef: (File, IOException) -> Unit = ::logBackupMetadataIo
