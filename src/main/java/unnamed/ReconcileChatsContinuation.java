package unnamed;

import java.util.List;

@u6e(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {3562, 3568, 3569}, m = "reconcileChatsForServerSnapshot", v = 1)
public final class ReconcileChatsContinuation extends Continuation2 {
    public boolean flag;
    public int step;
    public NoteRecord note;
    public List chats;
    public Object result;
    public int labelBits;
    public final NoteRepository2 noteRepository;

    public ReconcileChatsContinuation(NoteRepository2 noteRepository, Continuation2 Continuation2) {
        super(Continuation2);
        this.noteRepository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.noteRepository.reconcileChatsForServerSnapshot(null, false, this);
    }
}
