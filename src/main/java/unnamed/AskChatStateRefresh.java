/*
 * A coroutine body that resets the AskViewModel2 it was built with: it calls the static resetState
 * on it and then its own reset with both flags true. create makes a fresh copy bound to the same
 * view model, and invoke goes through create before running invokeSuspend with Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskChatStateRefresh extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AskViewModel2 state;

    public AskChatStateRefresh(AskViewModel2 askViewModel2, Continuation<? super AskChatStateRefresh> continuation) {
        super(2, (Continuation) continuation);
        state = askViewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskChatStateRefresh(state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AskChatStateRefresh) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was resumed with a failure, so no reset happens then.
        ResultKt.throwOnFailure(obj);
        AskViewModel2 state = this.state;
        // The static resetState runs before the instance reset(true, true), and both act on the
        // same captured view model.
        AskViewModel2.resetState(state);
        state.reset(true, true);
        return Unit.INSTANCE;
    }

}
