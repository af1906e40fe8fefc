/*
 * Turns the calendar event held by the view state into a plain-text attachment and opens
 * AskActivity with it. When invoked, it reads the selected event, sets the state's b flag to
 * false, builds labelled lines from the event's fields and joins them into the attachment data.
 * The id, title and data then travel as intent extras. Nothing happens when no event is selected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.ask.AskActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventAskLauncher implements Function0 {
    public final ActionCallback viewState;
    public final Context context;

    public EventAskLauncher(ActionCallback calendarViewState, Context context) {
        this.viewState = calendarViewState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        CalendarEvent calendarEvent = (CalendarEvent) this.viewState.c.getValue();
        // A null selection makes the call a no-op: b is left untouched and no activity starts.
        if (calendarEvent != null) {
            ActionCallback calendarViewState = this.viewState;
            calendarViewState.b.setValue(Boolean.FALSE);
            int requestNone = AskActivity.REQUEST_NONE;
            Context context = this.context;
            String title = calendarEvent.title;
            String sourceKey = calendarEvent.sourceKey;
            long start = calendarEvent.start;
            // The attachment id joins the source key and the start time in milliseconds, e.g.
            // source key "cal" and start 1000 give "cal:1000". The "Attachment id" line below
            // repeats the same text.
            String attachmentId = sourceKey + ":" + start;
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            IntList linesList = ListFactory.d();
            linesList.add("[Event]");
            Object eventIdValue = calendarEvent.rawEventId;
            List<String> linkedNoteIds = calendarEvent.linkedNoteIds;
            // The raw event id is used when present, and the numeric eventId only when it is null.
            // The calendar id below follows the same rule.
            if (eventIdValue == null) {
                eventIdValue = Long.valueOf(calendarEvent.eventId);
            }
            linesList.add("Id: " + eventIdValue);
            linesList.add("Title: " + calendarEvent.title);
            linesList.add("Attachment id: " + sourceKey + ":" + start);
            linesList.add("Source: " + calendarEvent.getAccountType());
            linesList.add("Source key: " + sourceKey);
            Object calendarIdValue = calendarEvent.rawCalendarId;
            if (calendarIdValue == null) {
                calendarIdValue = Long.valueOf(calendarEvent.calendarId);
            }
            linesList.add("Calendar id: " + calendarIdValue);
            // Occurrence, iCal UID, reminder minutes and both recurrence fields add a line only
            // when non-null, so no "null" text appears.
            if (calendarEvent.occurrenceKey != null) {
                linesList.add("Occurrence: " + calendarEvent.occurrenceKey);
            }
            if (calendarEvent.sourceAccount != null) {
                String emptyToNull = calendarEvent.sourceAccount;
                // Account, location and description are left out both when null and when
                // StringUtils2.F returns true for the text.
                if (StringUtils2.F(emptyToNull)) {
                    emptyToNull = null;
                }
                if (emptyToNull != null) {
                    linesList.add("Account: " + emptyToNull);
                }
            }
            if (calendarEvent.allDay) {
                LocalDate startDate = CalendarEvent.getSystemStartDate(calendarEvent);
                LocalDate systemEndDate = CalendarEvent.getSystemEndDate(calendarEvent);
                // All-day events print the system end date minus one day, e.g. an end date one day
                // after the start prints the start date on both sides.
                LocalDate endDate = systemEndDate.minusDays(1L);
                linesList.add("Date: " + startDate + " - " + endDate + " (all day)");
            } else {
                // Timed events format start and end as yyyy-MM-dd HH:mm in the device's default
                // locale.
                linesList.add("Time: " + simpleDateFormat.format(new Date(start)) + " - " + simpleDateFormat.format(new Date(calendarEvent.end)));
            }
            if (calendarEvent.icalUid != null) {
                linesList.add("ICalUID: " + calendarEvent.icalUid);
            }
            linesList.add("Calendar: " + calendarEvent.calendarName);
            Number number = calendarEvent.reminderMinutes;
            if (number != null) {
                linesList.add("Reminder minutes: " + number.intValue());
            }
            if (calendarEvent.recurrenceFrequency != null) {
                linesList.add("Recurrence: " + calendarEvent.recurrenceFrequency);
            }
            if (calendarEvent.recurrenceUntilDate != null) {
                linesList.add("Recurrence until: " + calendarEvent.recurrenceUntilDate);
            }
            // Linked note ids are joined with ", ", and the line is omitted when the list is
            // empty.
            if (!linkedNoteIds.isEmpty()) {
                linesList.add("Linked notes: " + CollectionUtils2.P(linkedNoteIds, ", ", null, null, null, 62));
            }
            if (calendarEvent.location != null) {
                String emptyToNull2 = calendarEvent.location;
                if (StringUtils2.F(emptyToNull2)) {
                    emptyToNull2 = null;
                }
                if (emptyToNull2 != null) {
                    linesList.add("Location: " + emptyToNull2);
                }
            }
            if (calendarEvent.description != null) {
                String emptyToNull3 = calendarEvent.description;
                if (StringUtils2.F(emptyToNull3)) {
                    emptyToNull3 = null;
                }
                if (emptyToNull3 != null) {
                    linesList.add("Description: " + emptyToNull3);
                }
            }
            // All lines are joined with "\n" into the string that becomes the attachment's data.
            String data = CollectionUtils2.P(ListFactory.c(linesList), "\n", null, null, null, 62);
            // The event title fills both title arguments and "event" marks the item kind. Only id,
            // title and data are read back for the intent.
            AskAttachmentItem askAttachmentItem = new AskAttachmentItem(title, "event", title, attachmentId, null, null, null, data, null, 368, null);
            Intent intent = new Intent(context, (Class<?>) AskActivity.class);
            intent.addFlags(536870912);
            intent.putExtra("extra_event_attachment_id", askAttachmentItem.getId());
            intent.putExtra("extra_event_attachment_title", askAttachmentItem.getTitle());
            intent.putExtra("extra_event_attachment_data", askAttachmentItem.getData());
            intent.putExtra("extra_focus_input_on_start", true);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
