/*
 * Turns one CardFileInfo into a display row by formatting its creation time, size and name. It
 * marks the row imported when the first ledger entry with the same sn and name carries a non-blank
 * ask request id.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Maps CardFileInfo to CardRecordingRowUi with optional ledger entry.
 */
class FileItemMapper(
    val items: List<CardFileLedgerEntry>,
    val fallbackDate: String,
) : (CardFileInfo) -> CardRecordingRowUi {
    override fun invoke(file: CardFileInfo): CardRecordingRowUi {
        val createTime = file.createTime
        val sn = file.sn
        val name = file.name
        val fileSize = file.size

        // createTime is in seconds and is turned into milliseconds. NaN, zero and negative times
        // give null, as do values that truncate to zero; for example, 1.5 becomes 1500 ms and
        // 0.0005 becomes null.
        val createTimeMs = if (createTime.isNaN() || createTime <= 0.0) null else (createTime * 1000.0).toLong().takeIf { it > 0L }
        // Only the first entry matching both sn and name is used, so later duplicates are ignored.
        val matched = items.firstOrNull { it.sn == sn && it.name == name }

        var sizeValue = fileSize
        // Negative sizes are both shown and stored as zero.
        if (sizeValue < 0L) sizeValue = 0L

        val recordingId = "${file.sn}_${file.name}"
        val createLabel = if (createTimeMs == null) fallbackDate else SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date(createTimeMs))
        val timestampLabel = if (createTimeMs == null) name else SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Date(createTimeMs))

        val sizeLabel = when {
            // Uses binary units, so 1572864 bytes shows as 1.5 MB and 2048 bytes as 2.0 KB.
            sizeValue >= 1024L * 1024L -> String.format(Locale.US, "%.1f MB", sizeValue / (1024.0 * 1024.0))
            sizeValue >= 1024L -> String.format(Locale.US, "%.1f KB", sizeValue / 1024.0)
            else -> "${sizeValue} B"
        }

        val askRequestId = matched?.askAiRequestId
        val isImported = !askRequestId.isNullOrBlank()
        val refTranscribed = file.transferStatus == 3

        return CardRecordingRowUi(
            id = recordingId,
            sn = file.sn,
            fileName = file.name,
            createDateText = createLabel,
            timestampText = timestampLabel,
            sizeText = sizeLabel,
            createTimeMs = createTimeMs,
            isImported = isImported,
            fileSize = sizeValue,
            refTranscribed = refTranscribed,
        )
    }
}
