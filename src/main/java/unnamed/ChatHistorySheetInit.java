package unnamed;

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
    public final Continuation4<UnitValue> create(Object value, Continuation4<?> continuation) {
        return (Continuation4<UnitValue>) (Continuation4) new ChatHistorySheetInit(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ChatHistorySheetInit) (Object) create((String) value, (Continuation4) continuation)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        return UnitValue.UNIT;
    }
}
