/*
 * Continuation object that keeps the resumed value and a label for a suspended
 * QuickOpenQueries.tagMembers call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.db.QuickOpenQueries", f = "QuickOpenQueries.kt", l = {41}, m = "tagMembers", v = 1)
public final class TagMembersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final QuickOpenQueries owner;

    public TagMembersContinuation(QuickOpenQueries owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.bdd
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit of label is set, tagMembers is re-entered with null for both leading
        // arguments and this continuation.
        return this.owner.tagMembers(null, null, this);
    }
}
