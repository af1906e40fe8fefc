/*
 * Click action that records a clear-chat confirmation event, then starts the clearing work on the
 * IO dispatcher and returns Unit at once without waiting for it.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClearChatAction implements Function0 {
    public final Context context;
    public final CoroutineScope scope;
    public final NoteDetailViewModel repository;

    public ClearChatAction(Context context, CoroutineScope scope, NoteDetailViewModel repository) {
        this.context = context;
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        EventUtils.logEvent(EventUtils.instance, this.context, "note_clear_chat_sure_click");
        IoDispatcher dispatcher = IoDispatcher.instance;
        CheckAndToastContinuation block = new CheckAndToastContinuation(null, this.repository, this.context);
        // DEFAULT start schedules the block right away; the launched job is not kept, so only
        // cancelling the scope can stop it.
        BuildersKt.launch(this.scope, dispatcher, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
