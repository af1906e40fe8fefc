/*
 * Saves the suspended state of TextDraftWrites.clear. text, draft, state, lock and stage keep its
 * working values between suspensions, and invokeSuspend records the resumed result and calls clear
 * again with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state for TextDraftWrites.clear. */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.add.text.TextDraftWrites", f = "TextDraftWrites.kt", l = {33, 23}, m = "clear", v = 1)
public final class TextDraftClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String text;
    public TextDraftWrites.Draft draft;
    public DraftState state;
    public DraftLock lock;
    public int stage;

    public TextDraftClearContinuation(TextDraftWrites owner, ContinuationImpl continuation) {
        super(continuation);
        this.value = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.value.clear(null, null, null, this);
    }

    public final TextDraftWrites value;
}
