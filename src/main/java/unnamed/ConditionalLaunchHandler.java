/*
 * Boolean callback that, when given true, launches a LoadLikesOnResumeEffect coroutine in the held
 * scope using the held state, view model and sink. When given false it only returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ConditionalLaunchHandler implements Function1 {
    public final CoroutineScope scope;
    public final MutableState state;
    public final AskChatViewModel repository;
    public final ResultSink sink;

    public ConditionalLaunchHandler(CoroutineScope scope, MutableState state, AskChatViewModel repository, ResultSink sink) {
        this.scope = scope;
        this.state = state;
        this.repository = repository;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is unboxed as a Boolean, so null or a non-Boolean value throws.
        if ((Boolean) value) {
            LoadLikesOnResumeEffect effect = new LoadLikesOnResumeEffect(state, repository, sink, null);
            // The empty context and default start mean the coroutine runs under the scope's own
            // context and job, so it is cancelled with that scope.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        }

        return Unit.INSTANCE;
    }
}
