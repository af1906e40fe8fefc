package unnamed;

import com.lorleto.prirelia.common.glance.todo.TodoWidgetSettingsActivity;
import com.lorleto.prirelia.common.ui.settings.devices.DeviceConnectionHistoryActivity;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final int classId;
    public final ActivityEvent activity;

    public ActivityAction(ActivityEvent activityEvent, int i) {
        this.classId = i;
        this.activity = activityEvent;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        ActivityEvent activityEvent = this.activity;
        // The held activity must be of the type that matches classId, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                DeviceConnectionHistoryActivity deviceConnectionHistoryActivity = (DeviceConnectionHistoryActivity) activityEvent;
                int i2 = DeviceConnectionHistoryActivity.$stable;
                deviceConnectionHistoryActivity.finish();
                return Unit.INSTANCE;
            default:
                TodoWidgetSettingsActivity todoWidgetSettingsActivity = (TodoWidgetSettingsActivity) activityEvent;
                int i3 = TodoWidgetSettingsActivity.$stable;
                // Objects.requireNonNull throws NullPointerException if the application context is
                // null, before the state is built.
                return new TodoWidgetState(Objects.requireNonNull(todoWidgetSettingsActivity.getApplicationContext()));
        }
    }
}
