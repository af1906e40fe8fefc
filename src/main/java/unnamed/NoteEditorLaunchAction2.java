/*
 * Shows a saving state for NoteEditorActivity: it creates the activity's loading dialog once, then
 * launches ShowSavingDialogJob in the activity's coroutine scope.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import com.lorleto.prirelia.common.ui.note.detail.editor.ShowSavingDialogJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NoteEditorLaunchAction2 implements Function0 {
    public final NoteEditorActivity activity;

    public NoteEditorLaunchAction2(NoteEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NoteEditorActivity ownerActivityValue = this.activity;
        // The dialog is built only on the first call and reused afterwards, with its text taken
        // from the activity's string resource.
        if (ownerActivityValue.loadingDialog == null) {
            String noteViewEvent = ownerActivityValue.getString(2132019835);
            noteViewEvent.getClass();
            ownerActivityValue.loadingDialog = DialogUtils.createLoadingDialog(ownerActivityValue, noteViewEvent);
        }

        // The activity itself serves as the coroutine scope, and the job is scheduled at once with
        // the default start mode and no extra context.
        BuildersKt.launch(ownerActivityValue, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSavingDialogJob(ownerActivityValue, null));
        return Unit.INSTANCE;
    }
}
