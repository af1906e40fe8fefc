/*
 * Mutable sentence record. Built from a TranscriptSegment, missing text becomes empty and a
 * missing start or end becomes 0.
 */
package unnamed

data class Sentence(
    var text: String = "",
    var start: Long = 0L,
    var end: Long = 0L,
    var speaker: Int?
) {
    constructor(segment: TranscriptSegment) : this(
        text = segment.text.orEmpty(),
        start = segment.start ?: 0L,
        end = segment.end ?: 0L,
        speaker = segment.speaker
    )
}
