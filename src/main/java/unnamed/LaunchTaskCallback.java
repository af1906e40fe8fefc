/*
 * A callback taking an Offset that launches ComposeScreens.CreateNewTagDialog.FlowEmitSecond for
 * the fetcher in the stored scope and returns Unit at once.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchTaskCallback implements Lambda1 {
    public final CoroutineScope scope;
    public final ChatSuggestionFetcher fetcher;

    public LaunchTaskCallback(CoroutineScope ioScope, ChatSuggestionFetcher viewModel) {
        this.scope = ioScope;
        this.fetcher = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast checks only the argument's type; the position itself is not read.
        Offset offset = (Offset) obj;
        CoroutineScope ioScope = this.scope;
        ChatSuggestionFetcher viewModel = this.fetcher;
        ComposeScreens.CreateNewTagDialog.FlowEmitSecond blockA =
                new ComposeScreens.CreateNewTagDialog.FlowEmitSecond(viewModel, null);
        // launch returns immediately, and the block runs in the scope's context and stops when
        // that scope is cancelled.
        BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, blockA);
        return Unit.INSTANCE;
    }
}
