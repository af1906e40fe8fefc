/*
 * Zero-argument callback that shows the edit confirmation dialog, passing along the action,
 * coroutine scope, context and editor state captured at construction.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class FileUploadTask implements Function0 {
    public final Function0 action;
    public final CoroutineScope scope;
    public final Context context;
    public final ContactEditorState config;

    public FileUploadTask(Function0 action, CoroutineScope coroutineScope, Context context, ContactEditorState actionRecordEntity) {
        this.action = action;
        this.scope = coroutineScope;
        this.context = context;
        this.config = actionRecordEntity;
    }

    @Override
    public final Object invoke() {
        // Each invocation shows the dialog again; nothing records an earlier call.
        SpeakerSheetUiKt.showEditMeConfirmDialog(this.action, this.scope, this.context, this.config);
        return Unit.INSTANCE;
    }
}
