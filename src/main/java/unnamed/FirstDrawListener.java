package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Collections;

/**
 * A draw listener that acts only on the first draw after a resume. It records a
 * first_draw_after_resume event with the view's current focus state on the resume operation, then
 * posts an ActivityScreenTrackerFirstDraw task to the view.
 */
public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final IncidentDiagnostics.Operation event;
    public final View view;
    public final ActivityScreenTracker screenTracker;
    public final ActivityScreenTracker.Screen screen;

    public boolean drawn;

    public FirstDrawListener(IncidentDiagnostics.Operation event, View view, ActivityScreenTracker screenTracker, ActivityScreenTracker.Screen screen) {
        this.event = event;
        this.view = view;
        this.screenTracker = screenTracker;
        this.screen = screen;
    }

    @Override
    public void onDraw() {
        // onDraw fires on every frame; the flag limits the work to one run per listener.
        if (drawn) return;

        drawn = true;

        final View view = this.view;
        event.recordEvent("first_draw_after_resume", Collections.singletonMap("focused", view.hasWindowFocus()));
        view.post(new ActivityScreenTrackerFirstDraw(screenTracker, view, this, screen));
    }
}
