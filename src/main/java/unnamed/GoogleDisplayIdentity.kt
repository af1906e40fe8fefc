/*
 * Groups a calendar, an event, its time and an optional original string.
 */
package unnamed

internal data class GoogleDisplayIdentity(
    val calendar: String,
    val event: String,
    val time: DateTriple,
    val original: String?,
)
