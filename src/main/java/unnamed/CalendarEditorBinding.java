/*
 * On each activity event, marks the calendar editor activity as injected the first time only and
 * casts its generated component to the injector type; later events do nothing.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity;

public final class CalendarEditorBinding implements EventListener5 {
  public final CalendarEditorActivity activity;

  public CalendarEditorBinding(CalendarEditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEvent(ActivityEvent event) {
    if (!activity.injected) {
      activity.injected = true;
      ((CalendarEditorActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
  }
}
