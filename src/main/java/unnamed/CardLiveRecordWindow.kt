package unnamed

/**
 * State needed to render the live-record card.
 *
 * @param phase Current recording phase.
 * @param connected Whether the device is connected.
 * @param online Whether the client is online.
 * @param fileSN Serial number of the recording file; null when not known.
 */
data class CardLiveRecordWindow(
    val phase: CardPhase,
    val connected: Boolean,
    val online: Boolean,
    val fileSN: Int?,
)
