/*
 * Suspend lambda used as a two-argument Kotlin function whose body only checks the resumed result
 * and finishes with Unit. invoke builds a fresh instance through create and runs it at once.
 * create ignores the value it gets, so every run behaves the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(
        c = "com.lorleto.prirelia.common.ui.ask.ChatHistorySheetState$1",
        f = "AskChatHistorySheetUI.kt",
        l = {},
        m = "invokeSuspend",
        v = 1
)
public final class ChatHistorySheetInit extends SuspendLambda implements Function2<Object, Object, Object> {
    public ChatHistorySheetInit(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChatHistorySheetInit(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The first argument is cast to String, so any other type fails with ClassCastException
        // before the body runs.
        return ((ChatHistorySheetInit) (Object) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        return Unit.INSTANCE;
    }
}
