/*
 * Immutable description of one card recording segment; streamOffsetMs falls back to offsetMs when
 * not given.
 */
package unnamed

data class CardRecordingSegment(
    val identity: CardRecordingIdentity,
    val id: Long,
    val linkGen: Long,
    val type: CardType,
    val fileSN: Int?,
    val fileName: String?,
    val offsetMs: Long = 0L,
    /** 默认与 offsetMs 相同 */
    val streamOffsetMs: Long = offsetMs,
)
