/*
 * Pairs an optional media kind with its maxSizeMb limit value.
 */
package unnamed

data class AskAttachmentLimitInfo(
    val type: MediaKind?,
    val maxSizeMb: Long
)
