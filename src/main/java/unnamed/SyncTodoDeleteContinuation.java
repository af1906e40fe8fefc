package unnamed;

import java.util.Iterator;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.data.sync.TodoSyncManager", f = "TodoSyncManager.kt", l = {229, 230}, m = "syncTodoDelete", v = 1)
public final class SyncTodoDeleteContinuation extends Continuation2 {
    public int count;

    public Iterator iterator;

    public final TodoSyncManager manager;

    public int index;

    public Object result;

    public int label;

    public SyncNoteMessage syncNoteMessage;

    public SyncTodoDeleteContinuation(TodoSyncManager todoSyncManager, Continuation2 completion) {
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
