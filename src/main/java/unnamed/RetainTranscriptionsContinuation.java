/*
 * Saved state for NoteRepository2.retainPersistedTranscriptionResults. The fields keep the
 * coroutine's locals across suspension points, and invokeSuspend resumes the work by calling that
 * function again with this object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.repository.NoteRepository",
        f = "NoteRepository.kt",
        l = {4838, 4841},
        m = "retainPersistedTranscriptionResults",
        v = 1
)
public final class RetainTranscriptionsContinuation extends ContinuationImpl {

    public final NoteRepository2 repository;

    public Object result;

    public int label;

    public NoteRecord cursor;

    public Iterator iterator;

    public Collection collection;

    public NoteImportBundle bundle;

    public int size;

    public int index;

    public RetainTranscriptionsContinuation(
            NoteRepository2 repo,
            ContinuationImpl completion
    ) {
        super(completion);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this continuation as being resumed, so the called
        // function reuses it instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return NoteRepository2.retainPersistedTranscriptionResults(this.repository, null, this);
    }
}
