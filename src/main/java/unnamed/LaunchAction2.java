/*
 * Click callback that starts a coroutine in the captured view-model scope, running a
 * NoteActions$DeleteTopicAction with the view model, repository, context and deleteAll flag. It
 * returns right after launching, so the delete work runs asynchronously and is not awaited here.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction2 implements Function0 {
    public final Context $context;
    public final boolean $deleteAll;
    public final ItemModel $repository;
    public final NoteViewModel2 $viewModel;
    public final CoroutineScope $viewModelScope;

    public LaunchAction2(CoroutineScope coroutineScope2, NoteViewModel2 noteViewModel2, ItemModel repository, Context context, boolean z) {
        this.$viewModelScope = coroutineScope2;
        this.$viewModel = noteViewModel2;
        this.$repository = repository;
        this.$context = context;
        this.$deleteAll = z;
    }

    @Override
    public final Object invoke() {
        // A new action object is built on every invocation, so each click launches its own
        // independent coroutine.
        NoteActions$DeleteTopicAction invoked = new NoteActions$DeleteTopicAction(this.$viewModel, this.$repository, this.$context, this.$deleteAll, null);
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the block for execution at once on the scope's dispatcher.
        BuildersKt.launch(this.$viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, invoked);
        return Unit.INSTANCE;
    }
}
