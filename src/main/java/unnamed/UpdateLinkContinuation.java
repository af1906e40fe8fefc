/*
 * Continuation for the suspend call updateLinkInternal, keeping a NoteRecord and four boolean
 * flags across its three suspension points. Resuming stores the result and calls the repository
 * method again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {3328, 3330, 3331}, m = "updateLinkInternal", v = 1)
public final class UpdateLinkContinuation extends ContinuationImpl {
    public NoteRecord savedRecord;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public Object result;
    public int label;
    public final NoteRepository2 repository;

    public UpdateLinkContinuation(NoteRepository2 noteRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered function that it is resuming. The null and false
        // arguments do not matter because it continues from this continuation's state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateLinkInternal(null, null, false, false, false, false, this);
    }
}
