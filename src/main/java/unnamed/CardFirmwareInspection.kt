package unnamed

/**
 * Result of a firmware-card inspection: its status and an optional payload.
 */
data class CardFirmwareInspection(
    val status: Palette, val payload: FirmwareInfo?
)
