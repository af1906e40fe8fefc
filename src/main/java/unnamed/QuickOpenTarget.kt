/*
 * Holds a quick-open entry's type, id and name, with an optional emoji.
 */
package unnamed

data class QuickOpenTarget(
    val type: QuickOpenType,
    val id: String,
    val name: String,
    val emoji: String? = null,
)
