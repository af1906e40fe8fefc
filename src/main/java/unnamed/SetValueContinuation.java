package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.extensions.StringStoreState", f = "DataStoreExtensions.kt", l = {379, 277}, m = "setValue$prirelia_data", v = 1)
public final class SetValueContinuation extends ContinuationImpl {
    // These fields keep setValue's locals and its resume label across suspension points.
    public String L$0;
    public StoreEntry L$1;
    public String L$2;
    public StoreHandle L$3;
    public int I$0;
    public Object result;
    public int state;
    public final EventStore owner;

    public SetValueContinuation(EventStore stringStoreState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stringStoreState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so setValue resumes from its stored label
        // instead of starting fresh.
        this.state |= Integer.MIN_VALUE;
        return this.owner.setValue(null, null, null, this);
    }
}
