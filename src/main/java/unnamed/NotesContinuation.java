/*
 * Continuation for a suspending notes query on NoteSearchRepository. invokeSuspend records the
 * resumed value, sets the top bit of stateFlags, and calls listNotes again with null arguments and
 * this continuation, so the call resumes from this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(c="com.lorleto.prirelia.common.data.db.QuickOpenQueries", f="QuickOpenQueries.kt", l={52, 55, 66}, m="notes", v=1)
public final class NotesContinuation extends ContinuationImpl {
    public final NoteSearchRepository queries;

    public int step, stateFlags;
    public Object pendingValue;
    public String searchText;
    public List tags;
    public NoteSortOrder db;
    public Locale locale;
    public ArrayList results;

    public NotesContinuation(NoteSearchRepository queries, ContinuationImpl completion) {
        super(completion);
        this.queries = queries;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        // Bit 31 of stateFlags is set on every resume before this continuation is passed back in.
        this.stateFlags |= (1 << 31);
        return queries.listNotes(null, null, null, null, null, this);
    }
}
