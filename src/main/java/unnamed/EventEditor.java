/*
 * Contract for editing a calendar event. Getters expose the event, its times, its recurrence,
 * attendees and source, mutators change fields and reminders, and save, discard or delete end the
 * edit. The copy, create, location and title methods return an editor, so those calls can be
 * chained.
 */
package unnamed;

import java.util.List;

public interface EventEditor {

    void addReminder(String reminderKey, Long reminderValue, ReminderUnit callback);

    /**
     * Unlike createEvent, copying also takes a navigation config as its fifth argument.
     */
    EventEditor copyEvent(String arg1, String arg2, Timestamped arg3, EventOrigin arg4, NavigationConfig arg5);

    EventEditor createEvent(String arg1, String arg2, Timestamped arg3, EventOrigin arg4);

    void delete(EventState arg1);

    void discard();

    AttendeeList getAttendees();

    String getDescription();

    EventState getEvent();

    Timestamped getEndTime();

    RecurrenceInfo getRecurrence();

    EventSource getSource();

    Timestamped getStartTime();

    boolean isAllDay();

    boolean isRecurring();

    TagHeader parseTags(List<String> arg1);

    void putExtra(Object arg1, String arg2);

    void reportError(Throwable arg1);

    void save();

    void setDescription(String arg1);

    void setReminder(Number arg1, String arg2);

    void updateEvent(EventState arg1);

    void updateEventWithTime(EventState arg1, Timestamped arg2);

    EventEditor withLocation(String arg1, String arg2);

    EventEditor withTitle(String arg1);
}
