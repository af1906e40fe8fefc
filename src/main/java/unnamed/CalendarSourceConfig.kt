/*
 * Mutable calendar source settings; every field has a default.
 */
package unnamed

data class CalendarSourceConfig(
    var provider: String = "",
    var name: String? = null,
    var enabled: Boolean = false
)
