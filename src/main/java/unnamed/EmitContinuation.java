package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.BaseApplication$onCreate$5$1",
        f = "BaseApplication.kt",
        l = 0x119,
        m = "emit",
        v = 1
)
public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final TodoWidgetCollector<Object> collector;

    public EmitContinuation(TodoWidgetCollector<Object> collector, Continuation<? super EmitContinuation> continuation) {
        super((Continuation) continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the top bit of label lets refreshTodoWidget tell a resumed call from a fresh
        // one, while the lower bits keep the suspension state.
        this.label |= 0x80000000;

        return this.collector.refreshTodoWidget(this);
    }
}
