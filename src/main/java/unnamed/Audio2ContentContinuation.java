/*
 * Holds the suspended state of AiUtils.audio2ContentAsync between resumes. Each resume stores the
 * incoming result, flags the label, and calls back into the owning AiUtils with this continuation.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for AiUtils.audio2ContentAsync().
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.utils.AiUtils", f = "AiUtils.kt", l = {508}, m = "audio2ContentAsync-LiYkppA", v = 1)
public final class Audio2ContentContinuation extends ContinuationImpl {
    public Object rawResult;
    public int label;
    public final AiUtils owner;

    public Audio2ContentContinuation(AiUtils aiUtils, ContinuationImpl continuation) {
        super(continuation);
        owner = aiUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rawResult = obj;
        // Setting the sign bit marks the call as a resume, so audio2ContentAsync reads rawResult
        // and label from this object instead of using its null arguments.
        label |= Integer.MIN_VALUE;
        Object $result = owner.audio2ContentAsync(null, null, null, null, null, null, null, null, null, this);
        if ($result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return $result;
        }
        // A completed call is handed back wrapped in Result, while the suspension marker is
        // returned as is.
        return new Result<>($result);
    }

}
