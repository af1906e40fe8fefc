/*
 * Continuation for the suspending setNoteTodosVisible call on the repository, keeping its list and
 * two flag arguments in fields across suspension points.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {5345, 5347}, m = "setNoteTodosVisible", v = 1)
public final class SetNoteTodosVisibleContinuation extends ContinuationImpl {
    public List L$0;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    // Resume position within setNoteTodosVisible; its sign bit is set while resuming.
    public int label;
    public final NoteRepository2 this$0;

    public SetNoteTodosVisibleContinuation(NoteRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells setNoteTodosVisible that it is resuming with this
        // continuation, so it takes its arguments from the stored fields rather than the null and
        // false passed here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setNoteTodosVisible(null, false, false, this);
    }
}
