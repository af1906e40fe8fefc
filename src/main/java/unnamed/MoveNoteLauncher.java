/*
 * No-argument action with two steps. It first runs the given callback synchronously on the
 * caller's thread. It then launches a MoveNoteSuspend coroutine for the captured view model and
 * topic in the given scope, and returns without waiting for that coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MoveNoteLauncher implements Function0 {
    public final Function0 callback;
    public final CoroutineScope scope;
    public final NoteViewModel2 viewModel;
    public final TopicRecord topic;

    public MoveNoteLauncher(Function0 thunkCallback, CoroutineScope coroutineScope, NoteViewModel2 noteViewModel, TopicRecord topicRecord) {
        this.callback = thunkCallback;
        this.scope = coroutineScope;
        this.viewModel = noteViewModel;
        this.topic = topicRecord;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        MoveNoteSuspend moveNote = new MoveNoteSuspend(this.viewModel, this.topic, null);
        // With CoroutineStart.DEFAULT the coroutine is scheduled at once on the scope's
        // dispatcher, and cancelling the scope cancels it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, moveNote);
        return Unit.INSTANCE;
    }
}
