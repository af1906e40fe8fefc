/*
 * Continuation state for the suspending ApiUtils.authCode call: it stores the resumed value in
 * result and re-enters authCode with itself as the continuation.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.network.api.ApiUtils", f = "ApiUtils.kt", l = 860, m = "authCode-0E7RQCE", v = 1)
public final class AuthCodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiUtils apiUtils;

    public AuthCodeContinuation(ApiUtils apiUtils, ContinuationImpl continuation) {
        super(continuation);
        this.apiUtils = apiUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the flag the resumed suspend function checks to reuse this
        // continuation instead of creating a new one.
        this.label |= 0x80000000;
        Object result2 = apiUtils.authCode(null, null, this);
        // A further suspension passes the COROUTINE_SUSPENDED marker through unchanged; any other
        // value is wrapped in a Result.
        return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : new Result<>(result2);
    }
}
