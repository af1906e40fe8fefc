/*
 * Continuation for the repository's suspending getPersistedFileVersion call: savedString keeps a
 * local alive across suspension, and label tracks the point to resume from.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {3216, 3217, 3218, 3219, 3220, 3221, 3222, 3223}, m = "getPersistedFileVersion$prirelia_data", v = 1)
public final class PersistedFileVersionContinuation extends ContinuationImpl
{
    public String savedString;
    public Object result;
    public int label;
    public final NoteRepository2 repository;
    
    public PersistedFileVersionContinuation(final NoteRepository2 repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // The sign bit flags a resumption, so the call passes null and this, and the method
        // restores its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPersistedFileVersion$prirelia_data(null, this);
    }
}
