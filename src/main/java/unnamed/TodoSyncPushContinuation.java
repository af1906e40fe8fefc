package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.TodoSyncManager", f = "TodoSyncManager.kt", l = {303, 305}, m = "pushTodos", v = 1)
public final class TodoSyncPushContinuation extends ContinuationImpl {

    public List todos;

    public TodoBatch batch;

    public TodoBatch pendingBatch;

    public int index;

    public int size;

    public Object result;

    public int label;

    public final TodoSyncManager owner;

    public TodoSyncPushContinuation(TodoSyncManager todoSyncManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = todoSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Setting the sign bit marks the label as a resumption before pushTodos is called again
        // with the stored result available.
        this.label |= 0x80000000;
        return this.owner.pushTodos(null, this);
    }
}
