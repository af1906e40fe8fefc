/*
 * Resumable frame for PushManager.handleLoginStatusChanged: it keeps the login flag, the tag
 * setter, the latest resume result and the label between suspensions, and invokeSuspend sends
 * control back into that function.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.push.PushManager", f = "PushManager.kt", l = {650, 658}, m = "handleLoginStatusChanged", v = 1)
public final class HandleLoginStatusContinuation extends ContinuationImpl {
    public boolean isLoggedIn;
    public PushTagSetter status;
    public Object result;
    public int labelState;
    public final PushManager pushManager;

    public HandleLoginStatusContinuation(PushManager pushManager, ContinuationImpl continuation2) {
        super(continuation2);
        this.pushManager = pushManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelState lets handleLoginStatusChanged, when it receives this
        // object, tell a resumption apart from a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return PushManager.handleLoginStatusChanged(this.pushManager, false, this);
    }
}
