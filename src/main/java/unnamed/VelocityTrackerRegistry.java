/*
 * Holds a shared, synchronized, weak-keyed map from VelocityTracker to its data, plus a helper
 * that reads one axis velocity from a tracker.
 */
package unnamed;

import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityTrackerRegistry {

    /**
     * Weak keys let an entry be dropped once its tracker is no longer strongly reachable.
     * Iterating the synchronized wrapper still needs manual locking on the map.
     */
    public static final Map<VelocityTracker, VelocityTrackerData> trackers = Collections.synchronizedMap(new WeakHashMap<>());

    public static final class VelocityTrackerCompat {

        public static float getAxisVelocity(VelocityTracker tracker, int axis) {
            return tracker.getAxisVelocity(axis);
        }
    }
}
