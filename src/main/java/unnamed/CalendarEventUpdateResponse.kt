/*
 * Carries one nullable sync time, which is null when the value is absent.
 */
package unnamed

data class CalendarEventUpdateResponse(
    var syncTime: Long? = null,
)
