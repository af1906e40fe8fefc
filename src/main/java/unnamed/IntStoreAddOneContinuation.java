/*
 * Suspension state for IntStoreState.addOne, holding the context, key, result and label between
 * suspensions. invokeSuspend stores the resumed value and sets the label's sign bit to mark a
 * resume. It then calls addOne again with null arguments and passes this object as the
 * continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.extensions.IntStoreState", f = "DataStoreExtensions.kt", l = {339, 341}, m = "addOne", v = 1)
public final class IntStoreAddOneContinuation extends ContinuationImpl {
    public Context context;
    public String key;
    public Object result;
    public int label;
    public final IntStoreState runner;

    public IntStoreAddOneContinuation(IntStoreState runner, ContinuationImpl continuation) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return runner.addOne(null, null, this);
    }
}
