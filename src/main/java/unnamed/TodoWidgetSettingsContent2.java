package unnamed;

import com.lorleto.prirelia.common.glance.todo.TodoWidgetSettingsActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TodoWidgetSettingsContent2 implements Function2 {
    public final TodoWidgetSettingsActivity $activity;
    public final WidgetInfo $info;

    public TodoWidgetSettingsContent2(TodoWidgetSettingsActivity todoWidgetSettingsActivity, WidgetInfo widgetInfo) {
        $activity = todoWidgetSettingsActivity;
        $info = widgetInfo;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Composer composer = (Composer) object;
        final int flags = (Integer) object2;
        int stable = TodoWidgetSettingsActivity.$stable;
        // When (flags & 3) == 2 and the composer may skip, no state is read and the previous
        // output stays.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            final TodoWidgetSettingsActivity activity = $activity;
            final TodoWidgetSnapshot value = (TodoWidgetSnapshot) activity.widgetState.getValue();
            final boolean booleanValue = (Boolean) activity.loading.getValue();
            final boolean booleanValue2 = (Boolean) activity.saving.getValue();
            // The dismiss callback is rebuilt only when the activity instance changes or its slot
            // is still empty.
            final boolean changed = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = new OnDismissCallback(activity);
                composer.updateRememberedValue(remembered);
            }
            final Function0 onDismiss = (Function0) remembered;
            final boolean changed2 = composer.changedInstance(activity);
            final WidgetInfo onTitleChange = $info;
            // The | operator evaluates both changedInstance calls, so the composer records both
            // the activity and the info for the next comparison.
            final boolean changed3 = changed2 | composer.changedInstance(onTitleChange);
            // This second rememberedValue reads the next slot; swapping the two remember blocks
            // would hand each callback the other's cached object.
            Object remembered2 = composer.rememberedValue();
            if (changed3 || remembered2 == empty) {
                remembered2 = new OnWidgetChangeCallback(activity, onTitleChange);
                composer.updateRememberedValue(remembered2);
            }

            SessionHelper.TodoWidgetSettingsContent(value, booleanValue, booleanValue2, onDismiss, (Function1) remembered2, composer, 0);
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
