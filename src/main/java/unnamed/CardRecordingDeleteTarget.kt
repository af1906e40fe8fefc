/*
 * Immutable pairing of a recording segment with a start version, whose toString lists both fields
 * by name.
 */
package unnamed

data class CardRecordingDeleteTarget(
    val segment: RecordingSegment,
    val startVersion: Long
) {
    override fun toString(): String {
        return "CardRecordingDeleteTarget(segment=$segment, startVersion=$startVersion)"
    }
}
