package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The camera permission dialog's content block (the first commit lacks it; written from
 * ComposeDialogFragment): the dialog's page.
 */
public final class FragmentContentLambda implements Function2 {
    public final ComposeDialogFragment dialog;

    public FragmentContentLambda(ComposeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AddScanSupportKt.CameraPermissionDialogContent(dialog, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
