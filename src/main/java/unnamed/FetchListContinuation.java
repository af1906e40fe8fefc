/*
 * Holds the suspended state of the repository's fetchList coroutine: the lock and page values
 * saved across suspension, the last result, and a label for where to resume. Each resume stores
 * the incoming result, flags the label and re-enters fetchList with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.repository.PushStatusCenterRepository",
        f = "PushStatusCenterRepository.kt",
        l = {282, 290},
        m = "fetchList",
        v = 1
)
public final class FetchListContinuation extends ContinuationImpl {
    public ApiClientHolder2 lock;
    public ErrorResponse page;
    public Object result;
    public int label;
    public final PushStatusCenterRepository repository;

    public FetchListContinuation(PushStatusCenterRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the sign bit to mark a resume. The lower bits still hold the suspension point.
        this.label |= 1 << 31;
        return PushStatusCenterRepository.fetchList(this.repository, this);
    }
}
