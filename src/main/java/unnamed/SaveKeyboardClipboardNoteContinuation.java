package unnamed;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = { 712, 741 }, m = "saveKeyboardClipboardNote", v = 1)
public final class SaveKeyboardClipboardNoteContinuation extends Continuation2
{
    public CachedTokenResolver hash;
    public ConfigManager note;
    public String content;
    public int label;
    public Object result;
    public int resultSignal;
    public final NoteRepository2 repository;
    
    public SaveKeyboardClipboardNoteContinuation(final NoteRepository2 repository, final Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultSignal |= Integer.MIN_VALUE;
        return this.repository.saveKeyboardClipboardNote(null, this, null, null);
    }
}
