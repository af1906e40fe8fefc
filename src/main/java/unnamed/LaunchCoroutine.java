/*
 * When invoked, launches a coroutine in the held scope running a CreateNewTagDialogFlowEmitThird
 * block built from the held ChatSuggestionFetcher. It returns Unit at once without waiting for
 * that coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutine implements Function0 {
    public final CoroutineScope scope;
    public final ChatSuggestionFetcher repository;

    public LaunchCoroutine(
            final CoroutineScope proxy,
            final ChatSuggestionFetcher settingsRepoProxy) {
        this.scope = proxy;
        this.repository = settingsRepoProxy;
    }

    @Override
    public final Object invoke() {
        CreateNewTagDialogFlowEmitThird syncRingSettingsLambda = new CreateNewTagDialogFlowEmitThird(
                this.repository, null);
        // The empty context adds nothing to the scope's own context, and DEFAULT start schedules
        // the block for dispatch right away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, syncRingSettingsLambda);
        return Unit.INSTANCE;
    }
}
