package unnamed;

import android.content.Context;

public final class InitializationTask implements ThunkCallback {
    public final ThunkCallback block;
    public final CoroutineScope3 settings;
    public final Context context;
    public final ContactEditorState options;

    public InitializationTask(ThunkCallback block, CoroutineScope3 coroutineScope3, Context context, ContactEditorState options) {
        this.block = block;
        this.settings = coroutineScope3;
        this.context = context;
        this.options = options;
    }

    public final Object invoke() {
        // Shows the edit-me confirmation dialog with the captured block, scope, context and
        // options each time it runs.
        SpeakerSheetUiKt.showEditMeConfirmDialog(this.block, this.settings, this.context, this.options);
        return UnitValue.UNIT;
    }
}
