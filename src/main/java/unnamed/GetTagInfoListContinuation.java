/*
 * Coroutine frame for NoteRepository.getTagInfoList. It keeps the resumed result and the label
 * across suspension, and on resumption calls the method again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Состояние приостановки для getTagInfoList
@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {5515}, m = "getTagInfoList", v = 1)
public final class GetTagInfoListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoteRepository repository;

    public GetTagInfoListContinuation(NoteRepository noteRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells the called method that this frame is being resumed,
        // not starting a new call.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are not used on resume; the method continues from the state
        // saved in this frame.
        return this.repository.getTagInfoList(null, false, this);
    }
}
