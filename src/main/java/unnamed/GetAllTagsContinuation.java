/*
 * Suspend-state holder for NoteRepository2.getAllTags. It keeps the tags list, the label and the
 * resume result between suspensions.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendDebugInfo(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {6970}, m = "getAllTags", v = 1)
public final class GetAllTagsContinuation extends ContinuationImpl {
    public int labelState;
    public final NoteRepository2 repository;
    public Object result;
    public List tags;

    public GetAllTagsContinuation(NoteRepository2 noteRepository2, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = noteRepository2;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells getAllTags that it is being resumed with this object rather
        // than starting a new call.
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.getAllTags(this);
    }
}
