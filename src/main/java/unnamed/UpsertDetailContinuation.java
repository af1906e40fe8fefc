/*
 * Holds the suspended state of mergeTodoSession between suspension points. The L$ fields keep live
 * locals, I$0 keeps an int, label records the resume point, and result holds the last value the
 * coroutine was resumed with.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.db.AgentSessionDao", f = "AgentSessionDao.kt", l = {121, 129, 134, 196,
        197, 199}, m = "upsertDetail$suspendImpl", v = 1)
public final class UpsertDetailContinuation extends ContinuationImpl {
    public TodoSyncService L$0;
    public AgentSessionRecord L$1;
    public List L$2;
    public NoteDaoBase L$3;
    public ChatDaoBase L$4;
    public AgentSessionRecord L$5;
    public List L$6;
    public int I$0;
    public Object result;
    public int label;
    public final TodoSyncService this$0;

    public UpsertDetailContinuation(TodoSyncService todoSyncService, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = todoSyncService;
    }

    @Override
    public final Object invokeSuspend(Object $result2) {
        this.result = $result2;
        // The sign bit in label tells mergeTodoSession that it is resuming with this continuation
        // rather than being called anew, which is why null is passed for its other arguments.
        this.label |= Integer.MIN_VALUE;
        return TodoSyncService.mergeTodoSession(this.this$0, null, null, null, null, this);
    }
}
