/*
 * Continuation for the suspending ApiUtils.deviceDisconnect call. It stores the value it is
 * resumed with and a state label, and on resumption it calls deviceDisconnect again with itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.network.api.ApiUtils", f = "ApiUtils.kt", l = {421}, m = "deviceDisconnect-0E7RQCE", v = 1)
public final class DeviceDisconnectContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final ApiUtils apiUtils;

    public DeviceDisconnectContinuation(ApiUtils apiUtils, ContinuationImpl continuation2) {
        super(continuation2);
        this.apiUtils = apiUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resuming, while the lower bits keep the state
        // label.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.apiUtils.deviceDisconnect(null, null, this);
        // The suspension marker is passed back unchanged; any other outcome is wrapped in Result2.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result2(outcome);
    }
}
