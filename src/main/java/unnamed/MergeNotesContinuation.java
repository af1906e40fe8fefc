package unnamed;

@u6e(c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel", f = "NoteViewModel.kt", l = {1168, 1169}, m = "handleMergeNotes", v = 1)
public final class MergeNotesContinuation extends Continuation2 {
    public Object result;
    public int labelState;
    public final NoteViewModel owner;
    public NoteRecord noteRepo;

    public MergeNotesContinuation(NoteViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        return owner.handleMergeNotes(null, this);
    }
}
