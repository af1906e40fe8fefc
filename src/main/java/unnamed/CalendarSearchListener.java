/*
 * Event listener that injects its CalendarSearchActivity's dependencies on the first event only.
 * The injected flag is set before the injection call, so a repeated or reentrant event skips
 * injection.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity;

public final class CalendarSearchListener implements EventListener5 {
    public final CalendarSearchActivity $this_run;

    public CalendarSearchListener(CalendarSearchActivity calendarSearchActivity) {
        this.$this_run = calendarSearchActivity;
    }

    @Override // unnamed.EventListener5
    public final void onEvent(ActivityEvent activityEvent) {
        CalendarSearchActivity calendarSearchActivity = this.$this_run;
        if (!calendarSearchActivity.injected) {
            calendarSearchActivity.injected = true;
            ((CalendarSearchListener2) calendarSearchActivity.generatedComponent()).injectIfNecessary$app_release(calendarSearchActivity);
        }
    }
}
