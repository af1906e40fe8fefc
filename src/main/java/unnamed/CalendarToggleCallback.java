/*
 * Handles a checked or unchecked toggle for one calendar entry. When the settings state is not
 * initializing and an entry with the same id is still among its calendars, it submits one paired
 * change to the state: a map update and a visibility update job, both carrying the new checked
 * value. Unit is returned in every case.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;

import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalendarToggleCallback implements Function1 {
    public final CalendarDeviceSettingsState viewModel;
    public final CalendarEntry calendarEvent;

    public CalendarToggleCallback(CalendarDeviceSettingsState viewModel, CalendarEntry calendarEvent) {
        this.viewModel = viewModel;
        this.calendarEvent = calendarEvent;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Boolean, or the cast throws ClassCastException.
        boolean checked = (Boolean) value;
        int flag = CalendarSettingsDetailActivity.DEFAULT_FLAG;
        CalendarDeviceSettingsState viewModel = this.viewModel;
        // getClass() throws NullPointerException if viewModel is null, before any state is read.
        viewModel.getClass();
        boolean initializing = viewModel.getInitializing();
        // Toggles that arrive while the state is initializing are dropped, not queued.
        if (!initializing) {
            Iterable iterable = (Iterable) viewModel.getCalendars();
            boolean empty = iterable instanceof Collection && ((Collection) iterable).isEmpty();
            if (!empty) {
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    long id = ((CalendarEntry) iterator.next()).id;
                    CalendarEntry calendarEvent = this.calendarEvent;
                    // Entries match by id, not by reference. The break means only the first match
                    // submits a change.
                    if (id == calendarEvent.id) {
                        viewModel.change(new MapPutAction(viewModel, calendarEvent, checked), new CalendarVisibilityUpdateJob(viewModel, calendarEvent, checked, null));
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
