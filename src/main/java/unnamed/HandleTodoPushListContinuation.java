package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.app.common.data.sync.TodoSyncManager", f = "TodoSyncManager.kt", l = {219, 220}, m = "handleTodoPushList", v = 1)
public final class HandleTodoPushListContinuation extends ContinuationImpl {
    public Object result;
    public final TodoSyncManager manager;
    public int label;

    public HandleTodoPushListContinuation(TodoSyncManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumed continuation that handleTodoPushList reuses rather
        // than replacing.
        this.label |= Integer.MIN_VALUE;
        return this.manager.handleTodoPushList(null, this);
    }
}
