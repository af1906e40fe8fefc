/*
 * One display row for a recording list: preformatted date, time and meta texts, an optional
 * timestamp, a downloaded flag, and its source file entry.
 */
package unnamed

import com.prirelia.ring.sdk.FileListEntry

data class RingRecordingRow(
    val id: String,
    val dateText: String,
    val timeText: String,
    val metaText: String,
    val timestamp: Long?,
    val downloaded: Boolean,
    val sourceFile: FileListEntry,
)
