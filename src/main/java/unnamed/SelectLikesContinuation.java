/*
 * Coroutine continuation for a suspended selectLikes call on NoteRepository2. invokeSuspend stores
 * the resumed result and sets the sign bit of label, which marks the next selectLikes call as a
 * resumption with this continuation rather than a fresh call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = 3583, m = "selectLikes", v = 1)
public final class SelectLikesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NoteRepository2 this$0;

    public SelectLikesContinuation(NoteRepository2 noteRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = noteRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectLikes(null, this);
    }
}
