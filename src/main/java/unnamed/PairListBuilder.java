/*
 * Maps a CalendarEvent to a list of (GoogleDisplayIdentity, source account) pairs. There is one
 * pair for each distinct non-null id among the event's raw and series ids for which CalendarLookup
 * finds a display identity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairListBuilder implements Function1 {
    @Override
    public final Object invoke(Object t) {
        CalendarEvent androidEvent = (CalendarEvent) t;
        String[] strArr = new String[2];
        // getClass() makes a null event fail with NullPointerException before its fields are read.
        androidEvent.getClass();
        strArr[0] = androidEvent.rawEventId;
        strArr[1] = androidEvent.seriesEventId;
        // Duplicates are removed and then nulls are filtered out. Equal raw and series ids lead to
        // a single lookup, and two null ids give an empty list.
        Iterable notNullIterable = (Iterable) CollectionUtils2.filterNotNull(CollectionUtils2.toDistinctList(ArrayUtils2.asList(strArr)));
        ArrayList pairs = new ArrayList();
        Iterator it = notNullIterable.iterator();
        while (it.hasNext()) {
            String eventId = (String) it.next();

            // Each lookup pairs the event's raw calendar id with the candidate event id.
            GoogleDisplayIdentity resolvedDisplayId = CalendarLookup.findDisplayIdentity(androidEvent, androidEvent.rawCalendarId, eventId);
            Pair pair;
            if (resolvedDisplayId != null) {
                String account = androidEvent.sourceAccount;
                pair = new Pair(resolvedDisplayId, account);
            } else {
                pair = null;
            }
            // Ids with no identity are left out, so the result can be empty.
            if (pair != null) {
                pairs.add(pair);
            }
        }

        return pairs;
    }
}
