/*
 * Holds the suspended state of NoteRepository2.updateMemoInternal$prirelia_data between its
 * suspension points. resultState stores the method's progress, and result stores the value it
 * resumes with. invokeSuspend re-enters the method with placeholder arguments and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of updateMemoInternal$prirelia_data across its suspension points. L$0 and Z$0
 * to Z$3 carry the record and flags.
 */
@DebugMetadata(
        c = "com.lorleto.prirelia.common.repository.NoteRepository",
        f = "NoteRepository.kt",
        l = {3274, 3291},
        m = "updateMemoInternal$prirelia_data",
        v = 1)
public final class UpdateMemoInternalContinuation extends ContinuationImpl {
    public NoteRecord L$0;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public Object result;
    public int resultState;
    public final NoteRepository2 repository;

    public UpdateMemoInternalContinuation(
            NoteRepository2 repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as being resumed, which the called method
        // can test to tell a resumption apart from a first call.
        resultState |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; the real values are the ones held in this
        // continuation's fields.
        return repository.updateMemoInternal$prirelia_data(null, null, false, false, false, null, false, this);
    }
}
