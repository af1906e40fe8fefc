/*
 * Resumable frame for NoteRepository.preservePersistedFileVersions, holding what the loop in that
 * function needs across suspensions: the file list, the action, the item collection, the current
 * iterator, two counters, the latest resume result and the label. invokeSuspend hands control back
 * to that function with this object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = 4850, m = "preservePersistedFileVersions", v = 1)
public final class PreservePersistedFilesContinuation<T extends AttachmentRef> extends ContinuationImpl {

    public List files;
    public Function2 action;
    public Collection items;
    public Iterator iterator;
    public int step;
    public int count;
    public Object result;
    public int labelState;
    public final NoteRepository repository;

    public PreservePersistedFilesContinuation(NoteRepository noteRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on labelState, with this object passed in, signals a resumption so the
        // function continues from the saved iterator and counters.
        this.labelState |= Integer.MIN_VALUE;
        return NoteRepository.preservePersistedFileVersions(this.repository, null, null, this);
    }
}
