/*
 * Immutable record pairing an action and status with optional file details, a sample rate and a
 * channel count.
 */
package unnamed

data class CardFlashNoteEvent(
    val action: CardFlashNoteAction,
    val status: Int,
    val fileSN: Int?,
    val fileName: String?,
    val sampleRateHz: Int,
    val channels: Int,
)
