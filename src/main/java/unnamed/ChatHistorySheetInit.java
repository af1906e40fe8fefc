package unnamed;

import kotlin.Unit;

@SuspendDebugInfo(
        c = "com.lorleto.prirelia.common.ui.ask.ChatHistorySheetState$1",
        f = "AskChatHistorySheetUI.kt",
        l = {},
        m = "invokeSuspend",
        v = 1
)
public final class ChatHistorySheetInit extends SuspendLambda2 implements TwoParamCallback {
    public ChatHistorySheetInit(int arity, Continuation4 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation4<Unit> create(Object value, Continuation4<?> continuation) {
        return (Continuation4<Unit>) (Continuation4) new ChatHistorySheetInit(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ChatHistorySheetInit) (Object) create((String) value, (Continuation4) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        return Unit.INSTANCE;
    }
}
