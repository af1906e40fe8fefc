/*
 * Holds one note entry's text, path, color and creation and edit times.
 */
package unnamed

import java.util.Date

data class ShellEchoPageItem(
    val id: String,
    val noteRecord: NoteRecord,
    val content: String,
    val path: String?,
    val color: String,
    val createdTime: Date?,
    val editedTime: Date?,
)
