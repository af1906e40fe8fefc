/*
 * Holds one mutable, nullable text value, which defaults to null.
 */
package unnamed

data class AskContent(
    var content: String? = null,
)
