/*
 * Saves the suspended state of the updateNotesTrash coroutine between its suspension points. Its
 * fields keep a set, its iterator, the current string, a boolean and two counters across
 * suspensions. invokeSuspend stores the result, sets the top bit of label, and calls the method
 * again with this object as the continuation.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {3682, 3686, 3692}, m = "updateNotesTrash", v = 1)
public final class UpdateNotesTrashContinuation extends ContinuationImpl {
    public String currentId;
    public Set ids;
    public Iterator iterator;
    public int label;
    public Object result;
    public final NoteRepository2 repository;
    public boolean trashed;
    public int position;
    public int count;

    public UpdateNotesTrashContinuation(NoteRepository2 noteRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the top bit set, the method treats the call as a resumption and reads its locals
        // from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateNotesTrash(null, null, false, this);
    }
}
