/*
 * Immutable value grouping visibility, a bound book, string-keyed link snapshots and an optional
 * mac.
 */
package unnamed

data class HomeCardEntryInput(
    val visible: Boolean,
    val book: CardBoundBook,
    val links: Map<String, CardLinkSnapshot>,
    val mac: String?
)
