/*
 * Mutable record of one calendar; id is the only non-nullable field, and the three flags are
 * nullable.
 */
package unnamed

data class ExternalCalendarInfo(
    var id: String = "",
    var name: String? = null,
    var color: String? = null,
    var primary: Boolean? = null,
    var selected: Boolean? = null,
    var writable: Boolean? = null,
)
