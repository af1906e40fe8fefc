/*
 * Continuation object for SessionWorker.doWork, holding the worker, the resumed value and the
 * state word. invokeSuspend stores the value, sets the sign bit of resumeState and calls doWork
 * with this object so the suspended work continues.
 */
package unnamed;

import androidx.glance.session.SessionWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.glance.session.SessionWorker", f = "SessionWorker.kt", l = {98}, m = "doWork")
public final class SessionWorkerDoWorkContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final SessionWorker worker;


    public SessionWorkerDoWorkContinuation(SessionWorker sessionWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = sessionWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= 0x80000000;
        return this.worker.doWork(this);
    }
}
