package unnamed

/**
 * Download progress of a card.
 */
data class CardDownloadProgressUi @JvmOverloads constructor(
    val progressPercent: Int,
    val speedBytesPerSecond: Long?,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val phase: DownloadPhase = DownloadPhase.Downloading,
)
