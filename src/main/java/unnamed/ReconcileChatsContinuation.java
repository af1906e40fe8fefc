/*
 * Keeps the local values of a suspended reconcileChatsForServerSnapshot call on a note repository,
 * namely a flag, a step counter, the note and its chat list, so that the call can resume later.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {3562, 3568, 3569}, m = "reconcileChatsForServerSnapshot", v = 1)
public final class ReconcileChatsContinuation extends ContinuationImpl {
    public boolean flag;
    public int step;
    public NoteRecord note;
    public List chats;
    public Object result;
    public int labelBits;
    public final NoteRepository2 noteRepository;

    public ReconcileChatsContinuation(NoteRepository2 noteRepository, ContinuationImpl ContinuationImpl) {
        super(ContinuationImpl);
        this.noteRepository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelBits after storing the resumed value. It then re-enters the
        // method with null and false as its first two arguments and this object as the
        // continuation, and returns that call's result.
        this.labelBits |= Integer.MIN_VALUE;
        return this.noteRepository.reconcileChatsForServerSnapshot(null, false, this);
    }
}
