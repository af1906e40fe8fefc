/*
 * Keeps the state of a suspended purgeableLeakedSessionIds call. Its fields hold that call's
 * locals across the suspension, and invokeSuspend resumes the call.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.db.AgentSessionChannelKt", f = "AgentSessionChannel.kt", l = {60}, m = "purgeableLeakedSessionIds", v = 1)
public final class PurgeableLeakedSessionIdsContinuation extends ContinuationImpl {
    public Set idSet;
    public String sessionId;
    public Function2 predicate;
    public Object owner;
    public List sessionList;
    public Collection collection;
    public long timestamp;
    public Iterator iterator;
    public int index;

    public Object lastResult;

    public int labelState;

    public PurgeableLeakedSessionIdsContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.lastResult = o;
        // Setting the sign bit of labelState is the standard Kotlin marker for a resumed call, so
        // the re-entered function continues from its stored label instead of starting over.
        this.labelState |= Integer.MIN_VALUE;
        return AgentSessionChannelKt.purgeableLeakedSessionIds(null, null, 0L, null, this);
    }
}
