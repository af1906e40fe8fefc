/*
 * Holds one calendar event record as a mutable value with no logic; all fields but eventId are
 * nullable and default to null, so callers set only what they have.
 */
package unnamed

/**
 * Every parameter has a default, so a no-argument constructor exists; equals and hashCode use all
 * fields, so mutating an instance used as a map key changes its hash.
 */
data class UserCalendarEventInfo(
    var eventId: String = "",
    var title: String? = null,
    var location: String? = null,
    var allDay: Boolean? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var start: Long? = null,
    var end: Long? = null,
    var timezone: String? = null,
    var extData: String? = null,
    var isDeleted: Boolean? = null,
    var version: Int? = null,
    var deleteTime: Long? = null,
    var createTime: Long? = null,
    var updateTime: Long? = null,
    var remark: String? = null,
    var reminderMinutes: Int? = null,
    var recurrenceRule: String? = null,
    var locationGeo: String? = null,
    var reminderValue: Int? = null,
    var reminderUnit: String? = null,
    var occurrenceKey: String? = null,
    var editScope: String? = null,
    var excludedOccurrences: String? = null,
    var seriesEventId: String? = null,
    var originalOccurrenceKey: String? = null,
    var showInDailyCalendar: Boolean? = null,
    var sourceType: Int? = null,
)
