/*
 * Suspension state for NoteRepository2.searchNoteRecords: its fields keep locals alive across the
 * function's suspension points, and label records which point to resume from. On resume,
 * invokeSuspend stores the result and calls searchNoteRecords again with this object, so that call
 * can restore its saved locals.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {5592, 5616, 5645, 5662, 5676, 5698, 5712}, m = "searchNoteRecords", v = 1)
public final class SearchNoteRecordsContinuation extends ContinuationImpl {
    public NoteFolderFilter cursor;
    public List firstList;
    public List secondList;
    public List thirdList;
    public List fourthList;
    public List fifthList;
    public List sixthList;
    public String keyword;
    public FileVersion version;
    public Object result;
    public int label;
    public final NoteRepository2 this$0;

    public SearchNoteRecordsContinuation(NoteRepository2 noteRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so searchNoteRecords reuses it
        // instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchNoteRecords(null, null, null, this);
    }
}
