/*
 * Holds the suspended state of PushStatusCenterRepository.onUidChanged and resumes it:
 * invokeSuspend stores the result, sets the sign bit of label and calls onUidChanged again with
 * this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.PushStatusCenterRepository", f = "PushStatusCenterRepository.kt", l = {253, 257}, m = "onUidChanged", v = 1)
public final class OnUidChangedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PushStatusCenterRepository this$0;

    public OnUidChangedContinuation(PushStatusCenterRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit is the Kotlin marker that a continuation is being resumed.
        this.label |= Integer.MIN_VALUE;
        return PushStatusCenterRepository.onUidChanged(this.this$0, null, this);
    }
}
