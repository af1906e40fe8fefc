/*
 * Holds one section: a start value, an optional speaker number and its lines.
 */
package unnamed

data class ShareAudioImageSection(
    val start: Long,
    val speaker: Int?,
    val lines: List<SectionLine>,
)
