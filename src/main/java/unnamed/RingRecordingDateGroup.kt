package unnamed

/**
 * Pairs one date label with the recording rows under it.
 */
data class RingRecordingDateGroup(
    val dateText: String,
    val items: List<RingRecordingRow>
)
