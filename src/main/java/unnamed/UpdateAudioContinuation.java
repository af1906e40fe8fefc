/*
 * Continuation state for the suspending NoteRepository.updateAudio, keeping the resumed result and
 * a state label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {3342, 3346, 3348}, m = "updateAudio", v = 1)
public final class UpdateAudioContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoteRepository repository;

    public UpdateAudioContinuation(NoteRepository noteRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumption, and updateAudio is then re-entered
        // with this continuation. Its other arguments are only null and false.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateAudio(null, null, false, false, this);
    }
}
