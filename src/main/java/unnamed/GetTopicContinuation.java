/*
 * Continuation that keeps the key, last result and resume label for NoteRepository2.getTopic while
 * it is suspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {5068}, m = "getTopic", v = 1)
public final class GetTopicContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final NoteRepository2 repository;

    public GetTopicContinuation(NoteRepository2 noteRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming records the result, flags the label's sign bit and re-enters getTopic with this
        // continuation, so the call carries on from the saved label rather than starting fresh.
        return this.repository.getTopic(null, this);
    }
}
