/*
 * Pairs a file's sequence number with its name as immutable data.
 */
package unnamed

internal
data class CardStartedFile(
    /** 文件顺序号 */
    val sn: Int,
    /** 文件名 */
    val name: String,
)
