/*
 * Continuation for the suspended checkTranscriptionResult call. Its fields keep that function's
 * locals alive between suspension points: note id, audio path, language code, transcript text and
 * intermediate records. invokeSuspend re-enters the repository method with this object so the call
 * resumes at the saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation for {@code NoteRepository.checkTranscriptionResult}.
 */
@SuspendMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {2218, 2223, 2235, 2239, 2239, 2250}, m = "checkTranscriptionResult", v = 1)
public final class TranscriptionContinuation extends ContinuationImpl {
    public int segmentIndex;
    public Object result;
    public TranscriptionState segmentFive;
    public TranscriptionRecord segmentSix;
    public TranscriptionRecord segmentOne;
    public Function2 segmentStatus;
    public ConfigManager segmentTwo;
    public CachedTokenResolver segmentThree;
    public CoroutineContext segmentFour;
    public int labelState;
    public final NoteRepository repository;
    public String transcriptionText;
    public Function1 speakerInfo;
    public String noteId;
    public String audioPath;
    public String languageCode;

    public TranscriptionContinuation(final NoteRepository repository, final ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting labelState's sign bit tells checkTranscriptionResult that it is resuming, so it
        // reads its saved locals from this continuation rather than starting a new call.
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.checkTranscriptionResult(null, null, null, null, null, null, this);
    }
}
