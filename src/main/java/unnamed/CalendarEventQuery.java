/*
 * Function1 that queries the calendar events provider with the given projection array. It returns
 * a Cursor of events whose deleted column is 0, ordered by start time ascending.
 */
package unnamed;

import android.provider.CalendarContract;
import kotlin.jvm.functions.Function1;

public final class CalendarEventQuery implements Function1 {
    public final AppContext activity;

    public CalendarEventQuery(final AppContext context) {
        this.activity = context;
    }

    @Override
    public final Object invoke(final Object o) {
        final String[] array = (String[]) o;
        // A null projection throws NullPointerException here, before the query runs.
        array.getClass();
        return this.activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, array, "deleted = 0", null, "dtstart ASC");
    }
}
