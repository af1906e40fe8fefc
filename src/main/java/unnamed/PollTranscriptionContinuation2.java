/*
 * Holds the suspended state of the repository's deferOrExpire polling coroutine. invokeSuspend
 * stores the resumed value in key, marks label and re-enters the function with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

@SuspendMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepositoryKt", f = "NoteRepository.kt", l = {7840}, m = "pollAudioTranscription$deferOrExpire", v = 1)
public final class PollTranscriptionContinuation2 extends ContinuationImpl {
    // Kept across the suspension so the function can use it again when it resumes.
    public CoroutineContext repository;
    public Object key;

    public int label;

    public PollTranscriptionContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.key = obj;
        this.label |= 1 << 31;
        // The top bit set above marks a resumption. The function receives null for its seven other
        // arguments and this object as its continuation.
        return NoteRepositoryKt.pollAudioTranscription$deferOrExpire(null, null, null, null, null, null, null, this);
    }
}
