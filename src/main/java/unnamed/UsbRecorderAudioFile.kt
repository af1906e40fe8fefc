/*
 * Holds a file's Uri plus its name, byte size and modification timestamp.
 */
package unnamed

import android.net.Uri

data class UsbRecorderAudioFile(
    val uri: Uri,
    val name: String,
    val sizeBytes: Long,
    val modifiedAt: Long,
)
