package unnamed;

import android.content.Context;

public final class ClearChatAction implements ThunkCallback {
    public final Context context;
    public final CoroutineScope3 scope;
    public final NoteDetailViewModel repository;

    public ClearChatAction(Context context, CoroutineScope3 scope, NoteDetailViewModel repository) {
        this.context = context;
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        EventUtils.logEvent(EventUtils.instance, this.context, "note_clear_chat_sure_click");
        IoDispatcher dispatcher = IoDispatcher.instance;
        CheckAndToastContinuation block = new CheckAndToastContinuation(null, this.repository, this.context);
        CoroutineLauncher4.launch(this.scope, dispatcher, null, block, 2);
        return UnitValue.UNIT;
    }
}
