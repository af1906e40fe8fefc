/*
 * Maps a CalendarEvent to the source key built by AccountEventHelper, throwing
 * NullPointerException for a null event.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DataMapper implements Function1 {

    @Override
    public final Object invoke(Object event) {
        CalendarEvent it = (CalendarEvent) event;
        it.getClass();
        return AccountEventHelper.buildSourceKey(it);
    }
}
