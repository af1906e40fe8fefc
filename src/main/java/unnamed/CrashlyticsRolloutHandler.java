/*
 * Turns a rollout event into RolloutAssignmentData entries and stores them in the service's
 * tracker. When the tracker reports a change, it submits a RolloutSyncTask with the tracker's
 * current assignments to the service's executor. A debug log line follows every event, whether or
 * not anything changed.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CrashlyticsRolloutHandler implements RolloutListener {
    public final RolloutService service;

    public CrashlyticsRolloutHandler(RolloutService service) {
        this.service = service;
    }

    @Override
    public final void onRolloutEvent(RolloutEvent event){
        RolloutService service = this.service;
        Iterable events = event.events;
        Objects.requireNonNull(events);

        ArrayList<RolloutAssignment> assignments = new ArrayList<>(CollectionUtils.sizeOf(events, 10));
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            RolloutItem item = (RolloutItem) iterator.next();
            String rolloutId = item.getRolloutId();
            String parameterKey = item.getParameterKey();
            String parameterValue = item.getParameterValue();
            String variantId = item.getVariantId();
            long assignedAt = item.getAssignedAt();
            RolloutKey key = RolloutAssignment.EMPTY;
            // Values over 256 characters are cut to their first 256, so a 300-character value
            // keeps indices 0 to 255; shorter values pass unchanged.
            if (parameterValue.length() > 256) {
                parameterValue = parameterValue.substring(0, 256);
            }
            RolloutAssignment assignment = new RolloutAssignmentData(rolloutId, parameterKey, parameterValue, variantId, assignedAt);
            assignments.add(assignment);
        }

        RolloutStateTracker tracker;
        tracker = service.tracker;
        // Holding the tracker's lock across both the update and the read keeps the submitted list
        // matching the update that produced it, as seen by other threads locking the same tracker.
        synchronized (tracker){
            if (service.tracker.updateAssignments(assignments)) {
                List<RolloutAssignment> current = service.tracker.getAssignments();
                RolloutSyncTask syncTask = new RolloutSyncTask(service, current);
                service.dispatcher.executor.submit(syncTask);
            }
        }

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }

    }
}
