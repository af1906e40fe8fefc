/*
 * Holds the suspend state of a MutexRunner suspend function. It stores the callback, lambda,
 * session, runner and int that must survive a suspension, plus the resumed result and the label.
 * On resume it calls owner.runLocked again, passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;

@SuspendMetadata(c = "com.lorleto.prirelia.common.ring.RingDeviceRecordingSession", f = "RingDeviceRecordingSession.kt", l = {49, 33}, m = "saveOnce", v = 1)
public final class SaveOnceContinuation extends ContinuationImpl {
    public Function0 spilledCallback;
    public SuspendLambda spilledLambda;
    public SaveSession spilledSession;
    public MutexRunner spilledRunner;
    public int spilledInt;
    public Object result;
    public int label;
    public final MutexRunner owner;

    public SaveOnceContinuation(MutexRunner mutexRunner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mutexRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call as a resumption. The null arguments are acceptable
        // because the saved state comes back from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runLocked(this, null, null);
    }
}
