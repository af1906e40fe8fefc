/*
 * Captures a Modifier, a title, a message, two booleans, a Function1 and a dismiss callback. On
 * each invocation with a Composer, it passes them to ScheduledTaskComposables.EditableTaskField
 * together with a changed mask and the stored flags. The Integer argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Invokes EditableTaskField with the captured arguments. */
public final class ScheduleDialogLauncher implements Function2 {
    public final Modifier viewModel;
    public final String title;
    public final String message;
    public final boolean cancelable;
    public final boolean dismissible;
    public final Function1 options;
    public final Function0 onDismiss;
    public final int flags;

    /**
     * The second-to-last int is discarded; only the final int is stored as flags.
     */
    public ScheduleDialogLauncher(
            Modifier viewModel,
            String title,
            String message,
            boolean cancelable,
            boolean dismissible,
            Function1 options,
            Function0 onDismiss,
            int unused,
            int flags) {
        this.viewModel = viewModel;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.dismissible = dismissible;
        this.options = options;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The changed mask comes from the fixed constant 0x6007 on every call and does not depend
        // on flags or on the caller's mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(0x6007);
        // The arguments follow EditableTaskField's parameter order: the captured values first,
        // then the composer, the changed mask and flags.
        ScheduledTaskComposables.EditableTaskField(
                viewModel,
                title,
                message,
                cancelable,
                dismissible,
                options,
                onDismiss,
                composer,
                changed,
                flags);
        return Unit.INSTANCE;
    }
}
