/*
 * Coroutine state for upsertTopics. It saves the topic list, two flags, the label and the result
 * while the method is suspended, and on resume calls upsertTopics again with itself.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.db.TopicRepository", f = "TopicRepository.kt", l = {73, 75, 80}, m = "upsertTopics", v = 1)
public final class TopicUpsertContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TopicRepository repository;
    public List topics;
    public boolean replaceExisting;
    public boolean hasNext;

    public TopicUpsertContinuation(TopicRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on the label tells upsertTopics that this is a resumption rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.upsertTopics(null, false, false, this);
    }
}
