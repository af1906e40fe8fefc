/*
 * Feeds Android activity lifecycle callbacks into an ActivityScreenTracker and opens
 * IncidentDiagnostics operations around activity creation and after each resume. Pre-create starts
 * a create_boundary operation and stores it in the tracker's operations map under the activity.
 * onActivityCreated records a super_callback event on it, and post-create or destroy removes and
 * finishes it. Resume builds a Screen that holds the decor view, a focus listener and a first-draw
 * listener, and registers both listeners on the view's ViewTreeObserver. Each try block swallows
 * ordinary exceptions but rethrows CancellationException, so diagnostic failures stay inside the
 * callback while coroutine cancellation still propagates.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityScreenTracker tracker;

    public ActivityTracker(ActivityScreenTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        final ActivityScreenTracker screenTracker = tracker;
        try {
            // No operation is started until diagnostics report ready, and the map is capped: when
            // 32 create operations are already open, the new activity gets none.
            if (!IncidentDiagnostics.INSTANCE.isReady() || screenTracker.getOperations().size() >= 32) {
                return;
            }
            final Map<Activity, IncidentDiagnostics.Operation> trackers = screenTracker.getOperations();
            final IncidentDiagnostics.Operation trace = IncidentDiagnostics.INSTANCE.startOperation("activity", "create_boundary", ActivityScreenTracker.screenProperties(activity));
            trace.bindBucket("activity_create");
            trackers.put(activity, trace);
        } catch (CancellationException e) {
            // Cancellation is rethrown here so the catch-all below does not swallow it.
            throw e;
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        final ActivityScreenTracker screenTracker = tracker;
        try {
            final IncidentDiagnostics.Operation op = screenTracker.getOperations().get(activity);
            if (op != null) {
                op.recordEvent("super_callback", ActivityScreenTracker.screenProperties(activity));
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // ignore
        }

        // trackLifecycle runs outside the try, so an exception from it reaches the caller, unlike
        // the diagnostic step above.
        screenTracker.trackLifecycle(activity, "created");
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        final ActivityScreenTracker screenTracker = tracker;
        try {
            // remove, not get, so the operation is finished only once; if destroy comes later, it
            // finds nothing left to finish.
            final IncidentDiagnostics.Operation trace = screenTracker.getOperations().remove(activity);
            if (trace != null) {
                trace.finish("on_create_returned", ActivityScreenTracker.screenProperties(activity));
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.trackLifecycle(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final ActivityScreenTracker screenTracker = tracker;
        try {
            // Runs before the readiness and capacity check, so it happens even when no new screen
            // is tracked.
            screenTracker.untrackActivity(activity);
            final Map<Activity, ActivityScreenTracker.Screen> screens = screenTracker.getScreens();
            // The same readiness check and cap of 32 as in pre-create, applied here to the screens
            // map.
            if (!IncidentDiagnostics.INSTANCE.isReady() || screens.size() >= 32) {
                return;
            }
            final IncidentDiagnostics.Operation move = IncidentDiagnostics.INSTANCE.startOperation("activity", "resume", ActivityScreenTracker.screenProperties(activity));
            final View decor = activity.getWindow().getDecorView();
            final ResumeFocusListener focusListener = new ResumeFocusListener(move, screenTracker, activity);
            final ActivityScreenTracker.Screen screen = new ActivityScreenTracker.Screen(move, decor, focusListener);
            screens.put(activity, screen);
            decor.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
            final FirstDrawListener drawListener = new FirstDrawListener(move, decor, screenTracker, screen);
            // The draw listener is attached after construction because FirstDrawListener needs the
            // Screen in its own constructor.
            screen.setDraw(drawListener);
            decor.getViewTreeObserver().addOnDrawListener(drawListener);
            // Records whether the window already had focus at resume time, for example
            // {focused=false}.
            move.recordEvent("resumed", Collections.singletonMap("focused", decor.hasWindowFocus()));
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        final ActivityScreenTracker screenTracker = tracker;
        // Paused is logged before untracking, and outside the try, as in the other plain lifecycle
        // callbacks.
        screenTracker.trackLifecycle(activity, "paused");
        try {
            screenTracker.untrackActivity(activity);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // intentionally ignored.
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        tracker.trackLifecycle(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no-op
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        final ActivityScreenTracker screenTracker = tracker;
        screenTracker.trackLifecycle(activity, "destroyed");
        try {
            final IncidentDiagnostics.Operation trace = screenTracker.getOperations().remove(activity);
            if (trace != null) {
                // An operation still present here means post-create never ran for this activity,
                // so it is finished with a separate reason.
                trace.finish("destroyed_before_post_create", ActivityScreenTracker.screenProperties(activity));
            }

            screenTracker.untrackActivity(activity);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // intentionally ignored.
        }

    }
}
