package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepositoryKt", f = "NoteRepository.kt", l = {7517, 7521, 7531, 7534, 7536, 7539, 7541}, m = "pollTranscriptionProcessingRecords", v = 1)
public final class PollTranscriptionContinuation extends ContinuationImpl {

    public List records;

    public Function2 stepA;

    public Function2 handler;

    public Function3 stepB;

    public Function3 onFailure;

    public Function2 onRetry;

    public Function2 onDone;

    public Set pending;

    public Iterator iterator;

    public TranscriptionRecord transcription;

    public int index;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this invocation as a resume from suspension.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries values into the call. The seven other arguments are null.
        return NoteRepositoryKt.pollTranscriptionProcessingRecords(null, null, null, null, null, null, null, this);
    }

    public PollTranscriptionContinuation(Continuation continuation) {
        super(continuation);
    }
}
