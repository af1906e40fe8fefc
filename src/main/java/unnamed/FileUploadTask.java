package unnamed;

import android.content.Context;

/**
 * Deferred call that shows the edit-me confirm dialog with the captured action, scope, context and
 * editor state.
 */
public final class FileUploadTask implements ThunkCallback {
    public final ThunkCallback action;
    public final CoroutineScope3 scope;
    public final Context context;
    public final ContactEditorState config;

    public FileUploadTask(ThunkCallback action, CoroutineScope3 coroutineScope, Context context, ContactEditorState actionRecordEntity) {
        this.action = action;
        this.scope = coroutineScope;
        this.context = context;
        this.config = actionRecordEntity;
    }

    @Override
    public final Object invoke() {
        SpeakerSheetUiKt.showEditMeConfirmDialog(this.action, this.scope, this.context, this.config);
        return UnitValue.UNIT;
    }
}
