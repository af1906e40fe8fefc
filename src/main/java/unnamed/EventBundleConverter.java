/*
 * Turns a list of UsageEvent objects into a new list with one Bundle per event, in the same order.
 * Each bundle stores the type under event_type and the timestamp under event_timestamp.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;

public final class EventBundleConverter {
    public static final ArrayList toBundles(ArrayList events) {
        ArrayList result = new ArrayList<>();
        // An empty list gives an empty result, and an element that is not a UsageEvent throws
        // ClassCastException.
        for (UsageEvent event : (ArrayList<UsageEvent>) events) {
            BaseBundle eventBundle = new Bundle();
            eventBundle.putInt("event_type", event.getType());
            eventBundle.putLong("event_timestamp", event.getTimestamp());
            result.add(eventBundle);
        }
        return result;
    }
}
