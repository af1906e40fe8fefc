/*
 * Holds one logged event with its name, origin, parameter bundle and two time values, and converts
 * to and from a Callback4 snapshot that wraps the bundle in a BundleHolder. toSnapshot copies the
 * bundle before wrapping it, so later changes to the snapshot's key set don't reach this record.
 * toString prints origin, name and params.
 */
package unnamed;

import android.os.Bundle;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;
    public final long duration;

    /**
     * Arguments come in the order timestamp, duration, bundle, name, origin; Callback4 takes name,
     * holder, origin, timestamp, duration, so each call site must keep its own order.
     */
    public EventRecord(long timestamp, long duration, Bundle params, String name, String origin) {
        Bundle bundle = params;
        this.name = name;
        this.origin = origin;
        this.params = bundle;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    public static EventRecord fromSnapshot(Callback4 veryBigBundleHolder) {
        String name = veryBigBundleHolder.name;
        String origin = veryBigBundleHolder.origin;
        return new EventRecord(veryBigBundleHolder.timestamp, veryBigBundleHolder.duration, veryBigBundleHolder.bundleHolder.getBundle(), name, origin);
    }

    public final Callback4 toSnapshot() {
        Bundle source = this.params;
        // Bundle's copy constructor copies the key map but not the values inside it.
        Bundle copy = new Bundle(source);
        BundleHolder holder = new BundleHolder(copy);
        String name = this.name;
        long duration = this.duration;
        String origin = this.origin;
        long timestamp = this.timestamp;
        return new Callback4(name, holder, origin, timestamp, duration);
    }

    @Override
    public final String toString() {
        Bundle params = this.params;
        // params must be non-null here, or toString throws.
        String paramsText = params.toString();
        String origin = this.origin;
        // String.valueOf turns a null origin or name into "null", so its length counts as 4 and
        // the capacity still fits.
        int originLength = String.valueOf(origin).length();
        String name = this.name;
        int nameLength = String.valueOf(name).length();
        int paramsLength = paramsText.length();
        // Capacity covers the three values plus the fixed labels.
        StringBuilder builder = new StringBuilder(originLength + 13 + nameLength + 8 + paramsLength);
        StringAppender.append(builder, "origin=", origin, ",name=", name);
        return StringWrap.finish(builder, ",params=", paramsText);
    }
}
