/*
 * A data holder for a nullable, mutable sync time that defaults to null.
 */
package unnamed

data class CalendarEventDeleteResponse(
    var syncTime: Long? = null,
)
