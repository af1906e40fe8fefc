/*
 * Holds one card recording event: its action and type, optional file number and name, duration in
 * milliseconds, and audio format.
 */
package unnamed

data class CardRecordEvent(
    val action: CardAction,
    val type: CardType,
    val fileSN: Int?,
    val fileName: String?,
    val msDuration: Long,
    val sampleRateHz: Int,
    val channels: Int
)
