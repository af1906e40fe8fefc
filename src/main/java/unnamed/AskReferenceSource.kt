/*
 * Holds a title and a uuid as one value with generated equality.
 */
package unnamed

data class AskReferenceSource(
    val title: String,
    val uuid: String,
)
