/*
 * Continuation for the suspending prepareAudioTranscriptionTask. Its fields hold the locals saved
 * across suspension points, and resuming calls that function again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;

@DebugMetadata2(c = "com.lorleto.prirelia.common.repository.NoteRepositoryKt", f = "NoteRepository.kt", l = {7728, 7734}, m = "prepareAudioTranscriptionTask", v = 1)
public final class PrepareAudioTranscriptionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public TranscriptionRecord audioFile;
    public AudioTranscriptionTask repository;
    public TranscriptionTaskCoroutine session;
    public AudioTranscriptionTaskCoroutine transcriptionConfig;
    public Function0 owner;
    public CoroutineContext continuation;


    public PrepareAudioTranscriptionContinuation(Continuation p0) {
        super(p0);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit of label marks the call as a resumption, so the function reads its
        // saved state from this continuation rather than from the null arguments.
        label |= Integer.MIN_VALUE;
        return NoteRepositoryKt.prepareAudioTranscriptionTask(null, null, null, null, null, null, this);
    }


}
