/*
 * Shows a confirmation dialog for deleting the activity's scheduled task. Confirming calls the
 * view model's delete through a bound action. Invoking the callback returns Unit, so it fits a
 * Kotlin no-argument function slot.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity$DeleteAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteTaskDialogAction implements Function0 {
    public final ScheduledTaskDetailActivity activity;

    public DeleteTaskDialogAction(ScheduledTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int flags = ScheduledTaskDetailActivity.STABLE_FLAGS;
        ScheduledTaskDetailActivity activity = this.activity;
        String string = activity.getString(ResString.delete);
        // Each getClass call acts as a null check, so a missing string throws before any dialog is
        // built.
        string.getClass();
        String string2 = activity.getString(ResString.confirm_to_delete);
        string2.getClass();
        String string3 = activity.getString(ResString.delete);
        string3.getClass();
        String string4 = activity.getString(ResString.cancel);
        string4.getClass();
        // The delete string is used both as the title and as the confirm label, and cancel labels
        // the dismiss choice. The view model is read once, when this invocation runs.
        DialogUtils.showConfirmDialogWithDefaults(activity, string, string2, string3, string4, new
                ScheduledTaskDetailActivity$DeleteAction(0, activity.getViewModel(), com.lorleto.prirelia.common.ui.ask.ScheduledTaskViewModel.class,
                "delete", "delete()V", 0), null, 864);
        return Unit.INSTANCE;
    }
}
