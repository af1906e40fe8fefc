package unnamed;

import com.lorleto.prirelia.common.glance.todo.TodoWidgetSettingsActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TodoWidgetSettingsContent implements Function2 {
    public final TodoWidgetSettingsActivity activity;
    public final AppWidgetId viewModel;

    public TodoWidgetSettingsContent(final TodoWidgetSettingsActivity activity, final AppWidgetId viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, final Object changed) {
        Composer comp = (Composer) composer;
        int i = (Integer) changed;
        int activityFlags = TodoWidgetSettingsActivity.ACTIVITY_FLAGS;
        // Low bits equal to 2 mean the parameters are unchanged, which lets shouldExecute skip;
        // otherwise the body runs.
        if (comp.shouldExecute((i & 3) != 2, i & 1)) {
            v21.a(
                    RememberUtilsKt.rememberRestartable(467001304, true, new TodoWidgetSettingsContent2(this.activity, this.viewModel), comp),
                    comp,
                    6
            );
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
