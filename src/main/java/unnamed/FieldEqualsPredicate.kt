/*
 * Matches a downloaded note whose name equals the expected value exactly.
 */
package unnamed

class FieldEqualsPredicate(val expectedValue: String) : (RingDownloadedNote) -> Boolean {
    override fun invoke(note: RingDownloadedNote): Boolean {
        return note.name == this.expectedValue
    }
}
