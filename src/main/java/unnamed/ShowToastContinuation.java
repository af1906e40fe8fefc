/*
 * Coroutine continuation state for the suspending showToast function: it stores the result handed
 * back on resumption and re-enters showToastThen with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.ToastUtilsKt", f = "ToastUtils.kt", l = {30, 31}, m = "showToast", v = 1)
public final class ShowToastContinuation extends ContinuationImpl {
    public ToastOwner scope;
    public Object result;
    public int label;

    public ShowToastContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call, so showToastThen reads its
        // state from this object, which is why null is passed for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return ToastUtils.showToastThen(null, null, null, this);
    }
}
