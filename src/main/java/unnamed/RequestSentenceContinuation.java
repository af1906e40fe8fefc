/*
 * Resume state for the suspend function ApiUtils.requestSentence. On resume it stores the result
 * and sets the sign bit of label, following the Kotlin convention for marking a resumed call. It
 * then reenters requestSentence with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.network.api.ApiUtils", f = "ApiUtils.kt", l = 556, m = "requestSentence-hUnOzRk", v = 1)
public final class RequestSentenceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ApiUtils this$0;

    public RequestSentenceContinuation(ApiUtils apiUtils, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object sentence = this.this$0.requestSentence(null, null, null, null, null, this);
        // A suspension marker passes through unchanged; any other value is wrapped in Result2.
        return sentence == SuspensionState.COROUTINE_SUSPENDED ? sentence : new Result2<>(sentence);
    }
}
