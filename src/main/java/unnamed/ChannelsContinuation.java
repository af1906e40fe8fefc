/*
 * Holds the state of one suspended collectBindings call on its BindingCollector. On resumption it
 * stores the incoming value, marks label, and re-enters collectBindings with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.RepositoryScheduledTaskDetailGateway", f = "ScheduledTaskDetailViewModel.kt", l = 103, m = "channels", v = 1)
public final class ChannelsContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public final BindingCollector this$0;

    public ChannelsContinuation(BindingCollector bindingCollector, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = bindingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit of label is set before re-entering, so collectBindings receives this
        // continuation marked as resumed, with the new value in value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectBindings(this);
    }
}
