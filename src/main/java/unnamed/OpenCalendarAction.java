/*
 * Zero-argument callback that starts CalendarActivity from its stored Context through
 * ActivityLauncher.launch on each call, then returns Unit.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenCalendarAction implements Function0 {
    public final Context context;

    public OpenCalendarAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ActivityLauncher.launch(this.context, CalendarActivity.class);
        return Unit.INSTANCE;
    }
}
