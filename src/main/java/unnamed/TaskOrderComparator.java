/*
 * Orders StateKey entries by ascending timestamp and treats entries with the same id as equal.
 * When the ids differ and the timestamps are equal, the result is 1 in both directions.
 */
package unnamed;

import java.util.Comparator;

public final class TaskOrderComparator implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        StateKey event = (StateKey) object;
        StateKey previousEvent = (StateKey) object2;
        return event.id.equals(previousEvent.id) ? 0 : event.timestamp < previousEvent.timestamp ? -1 : 1;
    }
}
