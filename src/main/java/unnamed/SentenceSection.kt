/*
 * Mutable span from start to end with optional speaker, marker, sentences and images.
 */
package unnamed

data class SentenceSection(
    var start: Long,
    var end: Long,
    var speaker: Int? = null,
    var marker: AudioMarker? = null,
    var sentences: List<Sentence> = emptyList(),
    var images: List<String> = emptyList(),
)
