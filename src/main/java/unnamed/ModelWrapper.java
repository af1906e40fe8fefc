/*
 * Maps a CalendarEvent to a new CalendarEventItem that wraps it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModelWrapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        CalendarEvent event = (CalendarEvent) obj;
        // The getClass call throws NullPointerException for a null event.
        event.getClass();
        return new CalendarEventItem(event);
    }
}
