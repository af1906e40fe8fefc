/*
 * Kotlin coroutine state for a suspending summary-generation call. It holds values across
 * suspension points, and invokeSuspend re-enters generateSummary with itself as the continuation
 * to resume the state machine.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.AiUtils", f = "AiUtils.kt", l = {969, 973}, m = "genSummary-tZkwj4A", v = 1)
public final class GenSummaryContinuation extends ContinuationImpl {
    public String content;
    public ApiClient client;
    public int label;
    public final AiUtils this$0;
    public ApiResponse response;
    public Object result;

    public GenSummaryContinuation(AiUtils aiUtils, ContinuationImpl completion) {
        super(completion);
        this.this$0 = aiUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells generateSummary that this continuation is being resumed
        // rather than newly created.
        this.label |= Integer.MIN_VALUE;
        AiUtils instance = AiUtils.INSTANCE;
        Object summary = this.this$0.generateSummary(null, this, null, null, null, null, null, null, null);
        return summary == CoroutineSingletons.COROUTINE_SUSPENDED ? summary : new Result2(summary);
    }
}
