package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.todo.CalendarActivity;

public final class OpenCalendarAction implements zah {
    public final Context context;

    public OpenCalendarAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Starts CalendarActivity from the stored context each time it is invoked.
        ActivityLauncher.launch(this.context, CalendarActivity.class);
        return jvx.a;
    }
}
