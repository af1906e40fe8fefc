/*
 * Carries the suspended state of push registration. token, session and isRetry are kept here
 * across suspension, and label records where to resume. On resume, invokeSuspend stores the value,
 * flags label with its sign bit and calls manager.register again with null arguments, passing
 * itself so the call can read its state from this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "register", c = "com.lorleto.prirelia.common.push.PushManager", f = "PushManager.kt", l = {792}, v = 1)

public final class RegisterContinuation extends ContinuationImpl {

    public int label;

    public boolean isRetry;

    public Object result;

    public String token;

    public PushTagSetter session;

    public final PushManager manager;

    public RegisterContinuation(PushManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        PushManager.Companion companion = PushManager.COMPANION;
        return this.manager.register(null, null, this);
    }
}
