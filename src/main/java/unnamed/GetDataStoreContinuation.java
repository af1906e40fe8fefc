/*
 * Suspension state for the Glance getDataStore function, keeping the store, context, key and lock
 * owner across its suspensions.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.glance.state.GlanceState", f = "GlanceStateDefinition.kt", l = {181, 142}, m = "getDataStore")
public final class GetDataStoreContinuation<T> extends ContinuationImpl {
    public Object store;
    public Object context;
    public Serializable key;
    public LockHandle owner;
    public Object data;
    public int resumeState;
    public final GlanceStateHost definition;

    public GetDataStoreContinuation(GlanceStateHost definition, ContinuationImpl continuation2) {
        super(continuation2);
        this.definition = definition;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the result and sets the sign bit of resumeState, then re-enters getDataStore on
        // the same definition with null arguments and this continuation.
        this.data = obj;
        this.resumeState |= Integer.MIN_VALUE;
        GlanceStateHost host = GlanceStateHost.INSTANCE;
        return this.definition.getDataStore(null, null, null, this);
    }
}
