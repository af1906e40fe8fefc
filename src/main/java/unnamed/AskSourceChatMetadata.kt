/*
 * Pairs a required chat description with an optional last-active time.
 */
package unnamed

import java.util.Date

data class AskSourceChatMetadata(
    val description: String,
    val activeTime: Date?
)
