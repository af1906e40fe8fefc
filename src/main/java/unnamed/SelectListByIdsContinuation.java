/*
 * Suspended state for the database helper's selectListByIds coroutine. It holds the id list and
 * flag saved across suspension, the last result, and the resume label. Each resume stores the
 * result, flags the label and re-enters selectListByIds with this object as its continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.data.db.DatabaseUtils",
        f = "DatabaseUtils.kt",
        l = {325},
        m = "selectListByIds",
        v = 1
)
public final class SelectListByIdsContinuation<T extends AttachmentRef> extends ContinuationImpl {

    public Object result;

    public int label;

    public final DatabaseUtils repository;

    public List ids;

    public boolean flag;

    public SelectListByIdsContinuation(DatabaseUtils repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the sign bit to mark a resume. The lower bits still hold the suspension point.
        this.label |= 1 << 31;
        return repository.selectListByIds(null, null, false, this);
    }
}
