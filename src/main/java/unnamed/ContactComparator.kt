/*
 * Orders contact records by name, using compareValues' natural ordering.
 */
package unnamed

class ContactComparator : Comparator<ContactRecord> {
    override fun compare(
        lhs: ContactRecord,
        rhs: ContactRecord
    ) = compareValues(lhs.name, rhs.name)
}
