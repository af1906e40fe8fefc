/*
 * Holds whether a card file was deleted and an optional message about the outcome.
 */
package unnamed

data class CardRecordingDeleteResult(
    val cardFileDeleted: Boolean,
    val message: String?,
)
