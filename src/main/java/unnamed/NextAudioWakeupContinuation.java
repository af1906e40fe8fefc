/*
 * Holds the suspended state of nextAudioTranscriptionWakeup, so that the function can pause and
 * later resume where it stopped. Its fields keep the iterator, records, wakeup time and counters
 * alive across suspension points.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c =
                "com.lorleto.prirelia.common.repository.NoteRepository",
        f =
                "NoteRepository.kt",
        l = {
                2038,
                2042,
                2045
        },
        m =
                "nextAudioTranscriptionWakeup",
        v = 1
)
public final class NextAudioWakeupContinuation extends ContinuationImpl {

    public int labelBits;
    public int pending;
    public Iterator iterator;
    public Collection records;
    public TranscriptionRecord next;
    public TranscriptionRecord current;
    public long wakeupTime;
    public int done;
    public int retries;
    public int size;
    public Object result;
    public int index;

    public final NoteRepository2 repository;

    public NextAudioWakeupContinuation(
            NoteRepository2 repository2,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption. The repository function is then
        // re-entered with this object, so it reads back its saved label and locals instead of
        // starting afresh.
        this.labelBits |= Integer.MIN_VALUE;
        return NoteRepository2.nextAudioTranscriptionWakeup(repository, null, this);
    }
}
