/*
 * Holds the suspended state of owner.read. Its fields keep the draft holder, data source, index
 * and result across a suspension, along with the int label. invokeSuspend stores the delivered
 * value and sets label's sign bit, which leaves the low bits unchanged. It then calls read again
 * with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.ui.note.add.text.TextDraftWrites",
        f = "TextDraftWrites.kt",
        l = {33, 25},
        m = "read",
        v = 1
)
public final class TextDraftReadContinuation<T> extends ContinuationImpl {
    public final TextDraftWrites owner;
    public DraftHolder draftHolder;
    public DraftSource dataSource;
    public int index;
    public Object result;
    public int label;

    public TextDraftReadContinuation(TextDraftWrites owner, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, this);
    }
}
