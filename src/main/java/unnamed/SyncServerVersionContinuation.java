/*
 * Coroutine continuation for the repository's syncServerVersion suspend function. It keeps the
 * last result, the state label and a saved version string between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = 3191, m = "syncServerVersion$prirelia_data", v = 1)
public final class SyncServerVersionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoteRepository repository;
    public String version;

    public SyncServerVersionContinuation(NoteRepository noteRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        String str = null;
        this.result = object;
        // Setting the sign bit marks a resume, which lets the callee tell this call apart from a
        // fresh one.
        this.label |= Integer.MIN_VALUE;
        // Passes null and two zeros for the other parameters, with this object as the
        // continuation, and returns whatever the repository call returns.
        return this.repository.syncServerVersion$prirelia_data(str, 0, 0, this);
    }
}
