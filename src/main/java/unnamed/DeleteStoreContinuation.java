/*
 * Keeps the locals of owner.a, which the metadata names as deleteStore, across its single
 * suspension point. Context, key, definition and lock are saved here while the call is suspended.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.glance.state.GlanceState", f = "GlanceStateDefinition.kt", l = {181}, m = "deleteStore")
public final class DeleteStoreContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public String key;
    public emh definition;
    public c5m lock;
    public Object result;
    public final dmh owner;

    public DeleteStoreContinuation(dmh owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so owner.a restores its locals from this object instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, null, null, this);
    }
}
