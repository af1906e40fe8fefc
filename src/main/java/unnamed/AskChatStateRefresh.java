package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;

@DebugMetadata(c = "", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskChatStateRefresh extends SuspendLambda2 implements Function2 {

    public final AskViewModel2 state;

    public AskChatStateRefresh(AskViewModel2 askViewModel2, Continuation3<? super AskChatStateRefresh> continuation) {
        state = askViewModel2;
        super(2, (Continuation3) continuation);
    }

    @Override
    public final Continuation3<Unit> create(Object obj, Continuation3<?> continuation) {
        return (Continuation3<Unit>) (Continuation3) new AskChatStateRefresh(state, (Continuation3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AskChatStateRefresh) (Object) create((CoroutineScope3) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AskViewModel2 state = this.state;
        AskViewModel2.resetState(state);
        state.reset(true, true);
        return Unit.INSTANCE;
    }

}
