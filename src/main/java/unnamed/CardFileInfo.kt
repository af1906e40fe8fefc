/*
 * Immutable data-class record of one card file's metadata, with structural equality and copy.
 */
package unnamed

data class CardFileInfo(
    val sn: Int,
    val name: String,
    val size: Int,
    val scene: Int,
    val startTs: Double,
    val endTs: Double,
    val crc: String?,
    val layout: CardOpusLayout?,
    val marks: List<Int>,
    val transferStatus: Int?
)
