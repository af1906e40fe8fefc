/*
 * Resumption object for the suspending ApiUtils.requestFileUrls: it keeps the last result and a
 * label, and invokeSuspend re-enters requestFileUrls with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.network.api.ApiUtils", f = "ApiUtils.kt", l = {894}, m = "requestFileUrls-0E7RQCE", v = 1)
public final class RequestFileUrlsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiUtils this$0;

    public RequestFileUrlsContinuation(ApiUtils apiUtils, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = apiUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the low bits of label intact; a COROUTINE_SUSPENDED return
        // passes through unchanged, any other value is wrapped in Result2.
        this.label |= Integer.MIN_VALUE;
        Object m = this.this$0.requestFileUrls(null, null, this);
        return m == CoroutineSingletons.COROUTINE_SUSPENDED ? m : new Result2(m);
    }
}
