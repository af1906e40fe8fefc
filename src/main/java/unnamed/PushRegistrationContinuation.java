/*
 * Continuation object for PushManager.compensateAndRegister. Its fields keep values across that
 * function's suspension points. On resume, it stores the result and sets the top bit of labelBits
 * to mark a resumed call. It then re-enters the function with null arguments and this object, so
 * the saved state comes from these fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendMetadata(c = "com.lorleto.prirelia.common.push.PushManager", f = "PushManager.kt", l = {816, 720, 724}, m = "compensateAndRegister", v = 1)
public final class PushRegistrationContinuation extends ContinuationImpl {
    public int attempt;
    public boolean compensated;
    public PushTagSetter deviceInfo;
    public PushManager.Companion lock;
    public final PushManager manager;
    public Object response;
    public SuspendAction2 registration;
    public ConfigManager session;
    public int step;
    public String token;
    public int retries;
    public int labelBits;

    public PushRegistrationContinuation(PushManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.response = result;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower label bits the function
        // stored intact.
        this.labelBits |= Integer.MIN_VALUE;
        PushManager.Companion companion = PushManager.companion;
        return this.manager.compensateAndRegister(null, null, this);
    }
}
