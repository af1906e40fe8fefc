/*
 * Holds a card state, optional file serial, name and offset, index and source.
 */
package unnamed

data class CardRecordMarkEvent(
    val state: CardState,
    val fileSN: Int?,
    val fileName: String?,
    val index: Int,
    val offsetMs: Int?,
    val source: Int
)
