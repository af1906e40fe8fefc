/*
 * Holds one calendar event as a mutable record that Gson can read from and write to JSON. Every
 * field except eventId is nullable and defaults to null, so a partly filled event stays valid.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson uses it, and JSON keys that are absent keep these defaults. icalUID is read from either
 * "ICalUID" or "icalUID" but always written as "ICalUID". Equality and copy() cover all these
 * properties.
 */
data class ExternalCalendarEventInfo(
    var eventId: String = "",

    @SerializedName(value = "ICalUID", alternate = ["icalUID"])
    var icalUID: String? = null,

    var source: String? = null,

    var calendarId: String? = null,

    var calendarName: String? = null,

    var version: Int? = null,

    var backgroundColor: String? = null,

    var foregroundColor: String? = null,

    var title: String? = null,

    var location: String? = null,

    var remark: String? = null,

    var reminderMinutes: Int? = null,

    var reminder: CalendarReminder? = null,

    var allDay: Boolean? = null,

    var startDate: String? = null,

    var endDate: String? = null,

    var start: Long? = null,

    var end: Long? = null,

    var timezone: String? = null,

    var linkedNotes: List<LinkedNote>? = null,

    var recurrenceRule: String? = null,

    var locationGeo: LocationGeo? = null,

    var seriesEventId: String? = null,

    var originalStart: Long? = null,

    var originalStartDate: String? = null,

    var recurrenceInSubset: Boolean? = null,

    var editScopes: List<String>? = null,

    var recurrencePreview: Boolean? = null,

    var operationId: String? = null,

    var syncStatus: String? = null,

    var syncErrorCode: Int? = null,

    var syncPartial: Boolean? = null,

    var occurrenceKey: String? = null,
)
