package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.data.sync.TodoSyncManager", f = "TodoSyncManager.kt", l = {229, 230}, m = "syncTodoDelete", v = 1)
public final class SyncTodoDeleteContinuation extends ContinuationImpl {
    public int count;

    public Iterator iterator;

    public final TodoSyncManager manager;

    public int index;

    public Object result;

    public int label;

    public SyncNoteMessage syncNoteMessage;

    public SyncTodoDeleteContinuation(TodoSyncManager todoSyncManager, ContinuationImpl completion) {
        super(completion);
        this.manager = todoSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.syncTodoDelete(null, this);
    }
}
