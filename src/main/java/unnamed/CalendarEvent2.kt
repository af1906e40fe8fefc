/*
 * Holds one calendar event and turns its stored times into local calendar dates. getStartDate and
 * getEndDate read either the epoch-millisecond start and end or, for all-day events, the ISO date
 * strings. getEndDate calls getStartDate first, so the end it returns never falls on or before the
 * start. The companion functions run both methods in the device's default zone. accountType reads
 * the sourceKey prefix and isSystem builds on it, while toString, hashCode and equals are written
 * out over every constructor property.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.jvm.internal.Intrinsics

/**
 * start and end are epoch milliseconds. For all-day events, allDayStartDate and allDayEndDate take
 * priority over those numbers when they are set and parse as ISO dates, and allDayUtc chooses
 * whether the milliseconds are read in UTC or in the caller's zone. The default sourceKey comes
 * from StringBuilderUtil.buildLabel with calendarId and the "system:" and ":" strings, with
 * eventId appended after it.
 */
data class CalendarEvent(val eventId: Long, val calendarColor: Long, val calendarId: Long, val calendarName: String, val title: String, val start: Long, val end: Long, val allDay: Boolean, val location: String?, val description: String?, val isEditable: Boolean = false, val allDayUtc: Boolean = true, val allDayStartDate: String? = null, val allDayEndDate: String? = null, val sourceKey: String = StringBuilderUtil.buildLabel(calendarId, "system:", ":").append(eventId).toString(), val rawEventId: String? = null, val rawCalendarId: String? = null, val occurrenceKey: String? = null, val reminderMinutes: Int? = null, val recurrenceFrequency: String? = null, val recurrenceUntilDate: String? = null, val linkedNoteIds: List<String> = emptyList(), val sourceAccount: String? = null, val icalUid: String? = null, val recurring: Boolean = false, val systemGoogleEventId: String? = null, val systemGoogleCalendarId: String? = null, val recurrenceRule: String? = null, val seriesEventId: String? = null, val calendarColorSource: CalendarItemKind? = null, val timezone: String? = null, val operationId: String? = null, val syncStatus: String? = null, val syncErrorCode: Int? = null, val syncPartial: Boolean? = null, val recurrencePreview: Boolean? = null, val externalEditScopes: List<String>? = null) {
    // Exclusive end date; always at least one day after the start date.
    fun getEndDate(id: ZoneId): LocalDate {
        var localDate2: LocalDate;
        // The start is computed first so the end can be clamped against it at the bottom of the
        // method.
        val start = getStartDate(id);
        // An all-day end is used as the exclusive date without change. A timed end is instead
        // turned into the day after the last day it covers.
        if (this.allDay) {
            val allDayEndDate = this.allDayEndDate;
            if (allDayEndDate != null) {
                // LocalDate.parse throws on a malformed string. runCatching turns that into null,
                // so the milliseconds are used instead of the call failing.
                val localDate4 = runCatching { LocalDate.parse(allDayEndDate) }.getOrNull();
                localDate2 = localDate4?: Instant.ofEpochMilli(this.end).atZone(if (this.allDayUtc) ZoneOffset.UTC else id).toLocalDate();
            } else {
                localDate2 = Instant.ofEpochMilli(this.end).atZone(if (this.allDayUtc) ZoneOffset.UTC else id).toLocalDate();
            }
        } else {
            // Taking one millisecond off keeps an end that lands exactly on midnight inside the
            // previous day. For example, 10:00 to the next midnight gives a last instant of
            // 23:59:59.999 on the same day, so the result is the next day and not the day after
            // that. The max with start means an end at or before start still counts the start's
            // own day.
            localDate2 = Instant.ofEpochMilli(Math.max(this.start, this.end - 1)).atZone(id).toLocalDate().plusDays(1);
        }
        // This catches equal, inverted or zero-length ranges from either branch. For example, an
        // all-day event whose end string equals its start date gets start plus one day.
        if (!localDate2.isAfter(start)) {
            localDate2 = start.plusDays(1);
        }
        return localDate2;
    }
    fun getStartDate(id: ZoneId): LocalDate {
        // Timed events always use the caller's zone. allDayUtc and the date strings only matter
        // when allDay is true.
        if (!this.allDay) return Instant.ofEpochMilli(this.start).atZone(id).toLocalDate();
        val allDayStartDate = this.allDayStartDate;
        return if (allDayStartDate != null) {
            // This uses the same fallback as getEndDate: a start string that won't parse falls
            // back to the milliseconds, read in UTC or in the given zone.
            val localDate2 = runCatching { LocalDate.parse(allDayStartDate) }.getOrNull();
            if (localDate2 != null) localDate2 else Instant.ofEpochMilli(this.start).atZone(if (this.allDayUtc) ZoneOffset.UTC else id).toLocalDate();
        } else Instant.ofEpochMilli(this.start).atZone(if (this.allDayUtc) ZoneOffset.UTC else id).toLocalDate();
    }
    companion object {
        @JvmStatic
        fun getSystemEndDate(event: CalendarEvent): LocalDate {
            // The default zone is read again on every call, so the result can change if the device
            // zone changes between calls.
            val id = ZoneId.systemDefault();
            return event.getEndDate(id);
        }
        @JvmStatic
        fun getSystemStartDate(event: CalendarEvent): LocalDate {
            val id = ZoneId.systemDefault();
            return event.getStartDate(id);
        }
    }
    /**
     * This is true for every source key that matches none of the prirelia, google or outlook
     * prefixes.
     */
    val isSystem: Boolean
        get() = Intrinsics.areEqual(accountType, "system");
    // Derived from the prefix of the source key.
    val accountType: String
        get() {
            // startsWith is case-sensitive, so a key such as "Google:" does not match and is
            // treated as "system".
            val str = this.sourceKey;
            // Prefixes are checked in this order: app or prirelia, then google (with or without
            // "remote:"), then outlook (with or without "remote:"). Any other key, including an
            // empty one, counts as "system".
            return if (str.startsWith("app:") || str.startsWith("prirelia:")) "prirelia" else if (!str.startsWith("remote:google:") && !str.startsWith("google:")) if (str.startsWith("remote:outlook:") || str.startsWith("outlook:")) "outlook" else "system" else "google";
        }
    /**
     * eventId is printed under the key "id". The color Long is reinterpreted bit for bit through
     * toULong as the packed value that Compose Color wraps.
     */
    override fun toString(): String {
        // The label reads "CalendarEvent", and the color is printed as a Color rather than as a
        // raw number.
        return "CalendarEvent(id=" + this.eventId + ", calendarColor=" + Color(this.calendarColor.toULong()) + ", calendarId=" + this.calendarId + ", calendarName=" + this.calendarName + ", title=" + this.title + ", start=" + this.start + ", end=" + this.end + ", allDay=" + this.allDay + ", location=" + this.location + ", description=" + this.description + ", isEditable=" + this.isEditable + ", allDayUtc=" + this.allDayUtc + ", allDayStartDate=" + this.allDayStartDate + ", allDayEndDate=" + this.allDayEndDate + ", sourceKey=" + this.sourceKey + ", rawEventId=" + this.rawEventId + ", rawCalendarId=" + this.rawCalendarId + ", occurrenceKey=" + this.occurrenceKey + ", reminderMinutes=" + this.reminderMinutes + ", recurrenceFrequency=" + this.recurrenceFrequency + ", recurrenceUntilDate=" + this.recurrenceUntilDate + ", linkedNoteIds=" + this.linkedNoteIds + ", sourceAccount=" + this.sourceAccount + ", icalUid=" + this.icalUid + ", recurring=" + this.recurring + ", systemGoogleEventId=" + this.systemGoogleEventId + ", systemGoogleCalendarId=" + this.systemGoogleCalendarId + ", recurrenceRule=" + this.recurrenceRule + ", seriesEventId=" + this.seriesEventId + ", calendarColorSource=" + this.calendarColorSource + ", timezone=" + this.timezone + ", operationId=" + this.operationId + ", syncStatus=" + this.syncStatus + ", syncErrorCode=" + this.syncErrorCode + ", syncPartial=" + this.syncPartial + ", recurrencePreview=" + this.recurrencePreview + ", externalEditScopes=" + this.externalEditScopes + ")";
    }
    /**
     * Folds each property into the hash in declaration order with the usual multiply-by-31 step,
     * and lets Int overflow wrap. A null nullable property adds 0, and lists hash by their
     * contents. Adding a property means updating this method, equals and toString together, or
     * equal events could hash differently.
     */
    override fun hashCode(): Int {
        var result = this.eventId.hashCode() * 31;
        result = (result + this.calendarColor.hashCode()) * 31;
        result = (result + this.calendarId.hashCode()) * 31;
        result = (result + this.calendarName.hashCode()) * 31;
        result = (result + this.title.hashCode()) * 31;
        result = (result + this.start.hashCode()) * 31;
        result = (result + this.end.hashCode()) * 31;
        result = (result + this.allDay.hashCode()) * 31;
        result = (result + (this.location?.hashCode() ?: 0)) * 31;
        result = (result + (this.description?.hashCode() ?: 0)) * 31;
        result = (result + this.isEditable.hashCode()) * 31;
        result = (result + this.allDayUtc.hashCode()) * 31;
        result = (result + (this.allDayStartDate?.hashCode() ?: 0)) * 31;
        result = (result + (this.allDayEndDate?.hashCode() ?: 0)) * 31;
        result = (result + this.sourceKey.hashCode()) * 31;
        result = (result + (this.rawEventId?.hashCode() ?: 0)) * 31;
        result = (result + (this.rawCalendarId?.hashCode() ?: 0)) * 31;
        result = (result + (this.occurrenceKey?.hashCode() ?: 0)) * 31;
        result = (result + (this.reminderMinutes?.hashCode() ?: 0)) * 31;
        result = (result + (this.recurrenceFrequency?.hashCode() ?: 0)) * 31;
        result = (result + (this.recurrenceUntilDate?.hashCode() ?: 0)) * 31;
        result = (result + this.linkedNoteIds.hashCode()) * 31;
        result = (result + (this.sourceAccount?.hashCode() ?: 0)) * 31;
        result = (result + (this.icalUid?.hashCode() ?: 0)) * 31;
        result = (result + this.recurring.hashCode()) * 31;
        result = (result + (this.systemGoogleEventId?.hashCode() ?: 0)) * 31;
        result = (result + (this.systemGoogleCalendarId?.hashCode() ?: 0)) * 31;
        result = (result + (this.recurrenceRule?.hashCode() ?: 0)) * 31;
        result = (result + (this.seriesEventId?.hashCode() ?: 0)) * 31;
        result = (result + (this.calendarColorSource?.hashCode() ?: 0)) * 31;
        result = (result + (this.timezone?.hashCode() ?: 0)) * 31;
        result = (result + (this.operationId?.hashCode() ?: 0)) * 31;
        result = (result + (this.syncStatus?.hashCode() ?: 0)) * 31;
        result = (result + (this.syncErrorCode?.hashCode() ?: 0)) * 31;
        result = (result + (this.syncPartial?.hashCode() ?: 0)) * 31;
        result = (result + (this.recurrencePreview?.hashCode() ?: 0)) * 31;
        return result + (this.externalEditScopes?.hashCode() ?: 0);
    }
    /**
     * Checks the same properties as hashCode, which keeps the two consistent, and returns false at
     * the first mismatch. Primitive and Int? fields compare with != and the rest compare by
     * equals, where null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is CalendarEvent) return false;
        if (this.eventId != other.eventId) return false;
                if (this.calendarColor != other.calendarColor) return false;
        if (this.calendarId != other.calendarId) return false;
        if (!Intrinsics.areEqual(this.calendarName, other.calendarName)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (this.start != other.start) return false;
        if (this.end != other.end) return false;
        if (this.allDay != other.allDay) return false;
        if (!Intrinsics.areEqual(this.location, other.location)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (this.isEditable != other.isEditable) return false;
        if (this.allDayUtc != other.allDayUtc) return false;
        if (!Intrinsics.areEqual(this.allDayStartDate, other.allDayStartDate)) return false;
        if (!Intrinsics.areEqual(this.allDayEndDate, other.allDayEndDate)) return false;
        if (!Intrinsics.areEqual(this.sourceKey, other.sourceKey)) return false;
        if (!Intrinsics.areEqual(this.rawEventId, other.rawEventId)) return false;
        if (!Intrinsics.areEqual(this.rawCalendarId, other.rawCalendarId)) return false;
        if (!Intrinsics.areEqual(this.occurrenceKey, other.occurrenceKey)) return false;
        if (this.reminderMinutes != other.reminderMinutes) return false;
        if (!Intrinsics.areEqual(this.recurrenceFrequency, other.recurrenceFrequency)) return false;
        if (!Intrinsics.areEqual(this.recurrenceUntilDate, other.recurrenceUntilDate)) return false;
        if (!Intrinsics.areEqual(this.linkedNoteIds, other.linkedNoteIds)) return false;
        if (!Intrinsics.areEqual(this.sourceAccount, other.sourceAccount)) return false;
        if (!Intrinsics.areEqual(this.icalUid, other.icalUid)) return false;
        if (this.recurring != other.recurring) return false;
        if (!Intrinsics.areEqual(this.systemGoogleEventId, other.systemGoogleEventId)) return false;
        if (!Intrinsics.areEqual(this.systemGoogleCalendarId, other.systemGoogleCalendarId)) return false;
        if (!Intrinsics.areEqual(this.recurrenceRule, other.recurrenceRule)) return false;
        if (!Intrinsics.areEqual(this.seriesEventId, other.seriesEventId)) return false;
        if (!Intrinsics.areEqual(this.calendarColorSource, other.calendarColorSource)) return false;
        if (!Intrinsics.areEqual(this.timezone, other.timezone)) return false;
        if (!Intrinsics.areEqual(this.operationId, other.operationId)) return false;
        if (!Intrinsics.areEqual(this.syncStatus, other.syncStatus)) return false;
        if (!Intrinsics.areEqual(this.syncErrorCode, other.syncErrorCode)) return false;
        if (!Intrinsics.areEqual(this.syncPartial, other.syncPartial)) return false;
        if (!Intrinsics.areEqual(this.recurrencePreview, other.recurrencePreview)) return false;
        if (!Intrinsics.areEqual(this.externalEditScopes, other.externalEditScopes)) return false;
        return true;
    }
}
