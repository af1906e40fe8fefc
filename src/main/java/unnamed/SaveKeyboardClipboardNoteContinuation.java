/*
 * Continuation for the repository's saveKeyboardClipboardNote suspend call. Its fields carry
 * working values across suspension, and resuming re-enters that method with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = { 712, 741 }, m = "saveKeyboardClipboardNote", v = 1)
public final class SaveKeyboardClipboardNoteContinuation extends ContinuationImpl
{
    public CachedTokenResolver hash;
    public ConfigManager note;
    public String content;
    public int label;
    public Object result;
    public int resultSignal;
    public final NoteRepository2 repository;
    
    public SaveKeyboardClipboardNoteContinuation(final NoteRepository2 repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Stores the resumed value and sets the sign bit of resultSignal before re-entry. The call
        // passes this continuation and null for every other argument.
        this.resultSignal |= Integer.MIN_VALUE;
        return this.repository.saveKeyboardClipboardNote(null, this, null, null);
    }
}
