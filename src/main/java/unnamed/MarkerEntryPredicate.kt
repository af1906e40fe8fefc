/*
 * A stateless predicate, true exactly when the entry is a MarkerEntry or a subclass of it.
 */
package unnamed

object MarkerEntryPredicate : Function1<EntryList.Entry, Boolean> {
    override fun invoke(entry: EntryList.Entry): Boolean = entry is MarkerEntry
}
