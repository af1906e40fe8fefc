/*
 * Zero-argument callback that starts the ask session work. Each invoke builds a new
 * AskDirectiveSessionOpenContinuation from the view model, chat record and context, launches it in
 * the captured scope and returns at once.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskDirectiveSessionOpenContinuation;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import com.lorleto.prirelia.common.ui.ask.SyncRecord;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAskCoroutine implements Function0 {
    public final CoroutineScope scope;
    public final AskViewModel2 viewModel;
    public final SyncRecord.ChatRecord listener;
    public final Context context;

    public LaunchAskCoroutine(CoroutineScope scope, AskViewModel2 viewModel, SyncRecord.ChatRecord listener, Context context) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        AskDirectiveSessionOpenContinuation block = new AskDirectiveSessionOpenContinuation(this.viewModel, this.listener, this.context, null);
        // The empty context and DEFAULT start run the block in the scope's own context and
        // schedule it immediately; the returned Job is dropped, so cancelling it has to go through
        // the scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
