/*
 * Continuation for the suspending backfillTodoRemarks call on NoteRepository2. It carries that
 * call's label, its last result and the values it holds between suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* compiled from: NoteRepository.kt */
@SuspendDebugInfo(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {4427, 4435}, m = "backfillTodoRemarks", v = 1)
public final class BackfillTodoRemarksContinuation extends ContinuationImpl {
    public CachedTokenResolver note;
    public ConfigManager iterator;
    public Object result;
    public int label;
    public final NoteRepository2 repository;

    public BackfillTodoRemarksContinuation(NoteRepository2 noteRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, so backfillTodoRemarks
        // reuses it instead of wrapping a new one. The other arguments are passed as null because
        // the call's state is read from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.backfillTodoRemarks(null, this, null);
    }
}
