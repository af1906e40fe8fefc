/*
 * Value object for a named, timestamped event with a parameter map, plus a static rule that
 * coerces a new parameter value to fit the value already held. equals, hashCode and toString all
 * read the same three fields, name, timestamp and params, so events with equal fields compare and
 * hash alike.
 */
package unnamed;

import java.util.HashMap;
import com.google.common.collect.ImmutableSet;

public final class AnalyticsEvent {
    public static final ImmutableSet RESERVED_PARAM_NAMES = ImmutableSet.of("", "_err", "");
    public String name;
    public final HashMap params;
    public final long timestamp;

    /**
     * Copies hashMap into a fresh map, so later changes by the caller do not reach this event; a
     * null map leaves params empty.
     */
    public AnalyticsEvent(String str, long j, HashMap hashMap) {
        this.name = str;
        this.timestamp = j;
        this.params = new HashMap();
        if (hashMap != null) {
            this.params.putAll(hashMap);
        }
    }

    /**
     * The result follows the type of the second argument, obj, and the third argument, obj2,
     * supplies the value. For a reserved name with a Double obj2, the Double is rounded to a Long
     * first. For a name starting with "_", obj2 is used when obj is a String or null, and obj is
     * kept otherwise. For other names: obj Long 3 with obj2 Double 2.6 gives Long 3; obj String
     * with obj2 42 gives "42".
     */
    public static Object sanitizeParam(String str, Object obj, Object obj2) {
        if (RESERVED_PARAM_NAMES.contains(str) && (obj2 instanceof Double)) {
            return Long.valueOf(Math.round(((Double) obj2).doubleValue()));
        }
        if (str.startsWith("_")) {
            return ((obj instanceof String) || obj == null) ? obj2 : obj;
        }
        if (obj instanceof Double) {
            return obj2;
        }
        if (obj instanceof Long) {
            return Long.valueOf(Math.round(((Double) obj2).doubleValue()));
        }
        return obj instanceof String ? obj2.toString() : obj2;
    }

    @Override
    public final AnalyticsEvent clone() {
        // params is copied here and again by the constructor, so map changes on the clone do not
        // affect this event; the parameter values themselves are shared.
        return new AnalyticsEvent(this.name, this.timestamp, new HashMap(this.params));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AnalyticsEvent) {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent) obj;
            if (this.timestamp == analyticsEvent.timestamp && this.name.equals(analyticsEvent.name)) {
                return this.params.equals(analyticsEvent.params);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (name.hashCode()*31 + folded timestamp)*31 + params.hashCode().
        // The timestamp is folded by XORing its high and low 32 bits.
        int nameHash = this.name.hashCode() * 31;
        long j = this.timestamp;
        return this.params.hashCode() + ((nameHash + ((int) (j ^ (j >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String paramsText = this.params.toString();
        // Presizes the builder: 25 and 9 and 1 are the lengths of the three literal pieces
        // appended below, added to the variable parts.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 25 + String.valueOf(this.timestamp).length() + 9 + paramsText.length() + 1);
        sb.append("Event{name='");
        sb.append(str);
        sb.append("', timestamp=");
        sb.append(this.timestamp);
        sb.append(", params=");
        sb.append(paramsText);
        sb.append("}");
        return sb.toString();
    }
}
