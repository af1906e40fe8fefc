/*
 * Holds the suspended state of the repository's genMemoRecordSummary. Locals that must survive a
 * suspension point live in the public fields, label records where to resume, and result receives
 * the value passed in on resumption.
 */
package unnamed;

import android.app.Application;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {1291, 1295, 1296, 1297, 1300, 1304, 1307, 1314, 1336, 1339, 1340}, m = "genMemoRecordSummary", v = 1)
public final class GenMemoRecordSummaryContinuation extends ContinuationImpl {
    public Function1 dateFormatter;

    public String memoTitle;

    public NoteRecord memoDao;

    public NoteSummary recordsList;

    public NoteSummary summaryList;

    public NoteRecord2 countFlow;

    public NoteRecord2 summaryFlow;

    public Application application;

    public int label;

    public Object result;

    public final NoteRepository2 repository;

    public GenMemoRecordSummaryContinuation(NoteRepository2 repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the generated code in
        // genMemoRecordSummary recognises this object as its own continuation and resumes from
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.genMemoRecordSummary(null, null, this);
    }
}
