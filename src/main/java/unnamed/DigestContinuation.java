/*
 * Holds the suspended state of AiUtils.genPlainDigest: the resumed result, and a label that
 * re-enters that function once the awaited value arrives.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.AiUtils", f = "AiUtils.kt", l = {1334}, m = "genPlainDigest", v = 1)
public final class DigestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiUtils this$0;

    public DigestContinuation(AiUtils owner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resumption, so genPlainDigest reads its saved state from this object
        // and ignores the null arguments.
        this.label |= Integer.MIN_VALUE;
        AiUtils utils = AiUtils.INSTANCE;
        return this.this$0.genPlainDigest(null, null, null, null, null, this);
    }
}
