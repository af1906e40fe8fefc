/*
 * Saved state for the suspending NoteRepository.updateNotesArchived. Its fields hold the archived
 * flag, the id set, an iterator over it, the current id, two int fields, the last result and the
 * resume label. invokeSuspend stores the result and re-enters updateNotesArchived with this
 * object, so the loop continues from the saved label.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.app.common.repository.NoteRepository", f = "NoteRepository.kt", l = {3708, 3711, 3717}, m = "updateNotesArchived", v = 1)
public final class UpdateNotesArchivedContinuation extends ContinuationImpl {
    public boolean archived;
    public int I$0;
    public int I$1;
    public String id;
    public Iterator iterator;
    public Set ids;
    public Object result;
    public final NoteRepository repository;
    public int label;

    public UpdateNotesArchivedContinuation(NoteRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resumed continuation, so updateNotesArchived reuses
        // it and its saved fields instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateNotesArchived(null, null, false, this);
    }
}
