/*
 * Continuation for the suspending consumeResetMemoIdCache call. It keeps the locals that must
 * survive a suspension and, when resumed, stores the result and re-enters that function with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {427, 430}, m = "consumeResetMemoIdCache", v = 1)
public final class ConsumeResetMemoIdCacheContinuation extends ContinuationImpl {
    public String memoId;
    public boolean hasResetFlag;
    public int label;
    public Object result;
    public final NoteRepository2 repository;

    public ConsumeResetMemoIdCacheContinuation(NoteRepository2 noteRepository2, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = noteRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resuming, so the suspend
        // function reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return NoteRepository2.consumeResetMemoIdCache(this.repository, null, this);
    }
}
