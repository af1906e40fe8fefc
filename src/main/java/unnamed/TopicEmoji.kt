/*
 * Mutable topic record; every field is nullable and defaults to null.
 */
package unnamed

data class TopicEmoji(
    var name: String? = null,
    var emoji: String? = null,
    var tag: List<String?>? = null,
    var match: List<String?>? = null,
    var sorting: List<String?>? = null,
)
