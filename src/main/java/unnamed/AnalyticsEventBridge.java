/*
 * Bridges the MeasurementConnector interface onto an AppMeasurementSdk. Events and conditional
 * user properties are checked against EventFilters before being passed on, and conditional
 * properties are converted between UserProperty objects and Bundles with fixed keys. Writes to
 * conditional properties are submitted as tasks to the SDK's MeasurementClient, while reads call
 * that client directly. Listeners are kept in a concurrent map keyed by origin, and a second
 * registration for a non-empty origin that already has a listener is refused.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableList;

public final class AnalyticsEventBridge implements MeasurementConnector {
    /**
     * volatile makes a value written by one thread visible to readers on other threads.
     */
    public static volatile AnalyticsEventBridge instance;
    public final AppMeasurementSdk appMeasurementSdk;
    /**
     * Maps an origin string to the listener object registered for it; ConcurrentHashMap lets
     * registrations come from several threads.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsEventBridge(AppMeasurementSdk appMeasurementSdk) {
        Preconditions5.checkNotNull(appMeasurementSdk);
        this.appMeasurementSdk = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    @Override
    public ArrayList getConditionalUserProperties() {
        ArrayList result = new ArrayList();
        // Only properties for "frc" are requested; each returned Bundle becomes one UserProperty,
        // in the order returned.
        List<Bundle> crashEvents = (List<Bundle>) this.appMeasurementSdk.a.getConditionalUserProperties("frc", "");
        for (Bundle bundle : crashEvents) {
            // reading the field makes sure EventFilters is initialized
            ImmutableSet reserved = EventFilters.RESERVED;
            Preconditions5.checkNotNull(bundle);
            MeasurementConnector.UserProperty property = new MeasurementConnector.UserProperty();
            // origin and name are passed to checkNotNull; the other fields are read with defaults
            // of null for strings, values and bundles, 0 for trigger timeout, time to live and
            // both timestamps, and false for active.
            String origin = (String) BundleValues.get(bundle, "origin", String.class, (Object) null);
            Preconditions5.checkNotNull(origin);
            property.origin = origin;
            String eventName = (String) BundleValues.get(bundle, "name", String.class, (Object) null);
            Preconditions5.checkNotNull(eventName);
            property.name = eventName;
            property.value = BundleValues.get(bundle, "value", Object.class, (Object) null);
            property.triggerEventName = (String) BundleValues.get(bundle, "trigger_event_name", String.class, (Object) null);
            property.triggerTimeout = (Long) BundleValues.get(bundle, "trigger_timeout", Long.class, (long) 0);
            property.timedOutEventName = (String) BundleValues.get(bundle, "timed_out_event_name", String.class, (Object) null);
            property.timedOutEventParams = (Bundle) BundleValues.get(bundle, "timed_out_event_params", Bundle.class, (Object) null);
            property.triggeredEventName = (String) BundleValues.get(bundle, "triggered_event_name", String.class, (Object) null);
            property.triggeredEventParams = (Bundle) BundleValues.get(bundle, "triggered_event_params", Bundle.class, (Object) null);
            property.timeToLive = (Long) BundleValues.get(bundle, "time_to_live", Long.class, (long) 0);
            property.expiredEventName = (String) BundleValues.get(bundle, "expired_event_name", String.class, (Object) null);
            property.expiredEventParams = (Bundle) BundleValues.get(bundle, "expired_event_params", Bundle.class, (Object) null);
            property.active = (Boolean) BundleValues.get(bundle, "active", Boolean.class, false);
            property.creationTimestamp = (Long) BundleValues.get(bundle, "creation_timestamp", Long.class, (long) 0);
            property.triggeredTimestamp = (Long) BundleValues.get(bundle, "triggered_timestamp", Long.class, (long) 0);
            result.add(property);
        }
        return result;
    }

    @Override
    public void clearConditionalUserProperty(String crashEvent) {
        MeasurementClient client = this.appMeasurementSdk.a;
        // The clear is handed to the client as a task built with the given name and two nulls, not
        // called on it directly.
        client.submit(new ClearConditionalPropertyTask(client, crashEvent, null, null));
    }

    @Override
    public Map<String, Object> getUserProperties(boolean log) {
        // Both filter arguments are null; the log flag is passed through unchanged.
        return this.appMeasurementSdk.a.getUserProperties(null, null, log);
    }

    @Override
    public FieldNames registerListener(String eventId, EventSink metadata) {
        Object listener = (Object) null;
        // A blocked origin gets null and nothing is stored.
        if (EventFilters.BLOCKED_ORIGINS.contains(eventId)) {
            return (FieldNames) listener;
        } else {
            // A non-null listener already stored for the same non-empty origin makes the call
            // return null and leaves the first listener in place; an empty origin skips this check
            // but matches neither "fiam" nor "clx", so it also gets null.
            if (!eventId.isEmpty() && this.listeners.containsKey(eventId)) {
                Object existing = this.listeners.get(eventId);
                if (existing != null) {
                    return (FieldNames) listener;
                }
            }

            // Only "fiam" and "clx" have listener types, each built with the SDK and the caller's
            // EventSink; any other origin returns null.
            if ("fiam".equals(eventId)) {
                listener = new AnalyticsHub(this.appMeasurementSdk, metadata);
            } else if ("clx".equals(eventId)) {
                listener = new ClxEventForwarder(this.appMeasurementSdk, metadata);
            }

            if (listener != null) {
                this.listeners.put(eventId, listener);
                // Success is signalled by a new FieldNames rather than by the listener itself.
                return new FieldNames();
            } else {
                return (FieldNames) listener;
            }
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // All three checks must pass, in order: origin not blocked, params allowed for the name,
        // and event allowed for origin, name and params; otherwise the event is dropped without
        // notice.
        if (!EventFilters.BLOCKED_ORIGINS.contains(origin) && EventFilters.paramsAllowed(params, name) && EventFilters.eventAllowed(origin, name, params)) {
            if ("clx".equals(origin) && "_ae".equals(name)) {
                // Example: origin "clx" with event "_ae" gets "_r" set to 1 in the caller's own
                // Bundle before logging, so the caller sees that key afterwards as well.
                params.putLong("_r", (long) 1);
            }

            this.appMeasurementSdk.logEvent(origin, name, params);
        }
    }

    @Override
    public void setConditionalUserProperty(MeasurementConnector.UserProperty property) {
        ImmutableSet reserved = EventFilters.RESERVED;
        String origin = property.origin;
        // A missing or empty origin drops the property before any other check.
        if (origin == null || origin.isEmpty()) {
            return;
        }
        Object value = property.value;
        if (value != null) {
            // the value must survive a serialization round trip
            Object copy = null;
            ObjectOutputStream out = null;
            ObjectInputStream in = null;
            try {
                Object read;
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // The value is written to an in-memory buffer and read back; the copy serves
                    // only as a test, and the original value is what goes into the Bundle below. A
                    // null value skips the test.
                    out = new ObjectOutputStream(bytes);
                    out.writeObject(value);
                    out.flush();
                    in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                    read = in.readObject();
                } catch (Throwable e) {
                    // Streams that were opened are closed before the exception is rethrown;
                    // IOException and ClassNotFoundException are caught just below, anything else
                    // leaves the method.
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                    throw e;
                }
                out.close();
                in.close();
                copy = read;
            } catch (IOException | ClassNotFoundException e) {
                // not serializable: the copy stays null and the property is dropped
            }
            if (copy == null) {
                return;
            }
        }
        if (EventFilters.BLOCKED_ORIGINS.contains(origin)) {
            return;
        }
        String name = property.name;
        // "_ce1" and "_ce2" are accepted only from "fcm" or "frc", and "_ln" only from "fcm" or
        // "fiam"; these names bypass the blocked list and patterns. Example: "_ln" from "frc" is
        // dropped.
        if ("_ce1".equals(name) || "_ce2".equals(name)) {
            if (!origin.equals("fcm") && !origin.equals("frc")) {
                return;
            }
        } else if ("_ln".equals(name)) {
            if (!origin.equals("fcm") && !origin.equals("fiam")) {
                return;
            }
        } else {
            // Any other name is dropped if it is on the blocked list or fully matches one of the
            // blocked regular expressions, since String.matches tests the whole name.
            if (EventFilters.BLOCKED_USER_PROPERTIES.contains(name)) {
                return;
            }
            ImmutableList patterns = EventFilters.BLOCKED_PROPERTY_PATTERNS;
            int size = patterns.d;
            for (int i = 0; i < size; i++) {
                if (name.matches((String) patterns.get(i))) {
                    return;
                }
            }
        }
        // Each of the expired, triggered and timed-out event names, when set, must pass the same
        // two EventFilters checks logEvent uses, with this property's origin; a null name skips
        // its check.
        String expiredEventName = property.expiredEventName;
        if (expiredEventName != null && !(EventFilters.paramsAllowed(property.expiredEventParams, expiredEventName) && EventFilters.eventAllowed(origin, property.expiredEventName, property.expiredEventParams))) {
            return;
        }
        String triggeredEventName = property.triggeredEventName;
        if (triggeredEventName != null && !(EventFilters.paramsAllowed(property.triggeredEventParams, triggeredEventName) && EventFilters.eventAllowed(origin, property.triggeredEventName, property.triggeredEventParams))) {
            return;
        }
        String timedOutEventName = property.timedOutEventName;
        if (timedOutEventName != null && !(EventFilters.paramsAllowed(property.timedOutEventParams, timedOutEventName) && EventFilters.eventAllowed(origin, property.timedOutEventName, property.timedOutEventParams))) {
            return;
        }
        Bundle bundle = new Bundle();
        // String and Bundle fields are written only when non-null, while the four long fields and
        // active are always written, so those keys are present in every Bundle submitted here.
        if (property.origin != null) {
            bundle.putString("origin", property.origin);
        }
        if (property.name != null) {
            bundle.putString("name", property.name);
        }
        if (property.value != null) {
            BundleValues.put(bundle, property.value);
        }
        if (property.triggerEventName != null) {
            bundle.putString("trigger_event_name", property.triggerEventName);
        }
        bundle.putLong("trigger_timeout", property.triggerTimeout);
        if (property.timedOutEventName != null) {
            bundle.putString("timed_out_event_name", property.timedOutEventName);
        }
        if (property.timedOutEventParams != null) {
            bundle.putBundle("timed_out_event_params", property.timedOutEventParams);
        }
        if (property.triggeredEventName != null) {
            bundle.putString("triggered_event_name", property.triggeredEventName);
        }
        if (property.triggeredEventParams != null) {
            bundle.putBundle("triggered_event_params", property.triggeredEventParams);
        }
        bundle.putLong("time_to_live", property.timeToLive);
        if (property.expiredEventName != null) {
            bundle.putString("expired_event_name", property.expiredEventName);
        }
        if (property.expiredEventParams != null) {
            bundle.putBundle("expired_event_params", property.expiredEventParams);
        }
        bundle.putLong("creation_timestamp", property.creationTimestamp);
        bundle.putBoolean("active", property.active);
        bundle.putLong("triggered_timestamp", property.triggeredTimestamp);
        MeasurementClient client = this.appMeasurementSdk.a;
        // The built Bundle is handed to the client inside a task, the same way
        // clearConditionalUserProperty submits its work.
        client.submit(new SetConditionalPropertyTask(client, bundle));
    }

    @Override
    public int getMaxUserPropertyCount() {
        // The limit is asked for "frc", the same origin getConditionalUserProperties reads.
        return this.appMeasurementSdk.a.getMaxUserPropertyCount("frc");
    }
}
