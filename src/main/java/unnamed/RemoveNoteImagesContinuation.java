/*
 * Continuation for the suspending NoteRepository2.removeNoteImages. Its public fields keep the
 * function's locals across suspension points, and resumeLabel records which point to continue
 * from.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {1849, 1851, 1853, 1864, 1865, 1867}, m = "removeNoteImages", v = 1)
public final class RemoveNoteImagesContinuation extends ContinuationImpl {
    public String noteId;
    public List imagePaths;
    public String userId;
    public FileVersion noteRecord;
    public NoteRepository2 imageStore;
    public NoteRecord attachmentRef;
    public int pageIndex;
    public int imageCount;
    public Object suspendResult;
    // The sign bit marks a resumed call; the lower bits hold the suspension point.
    public int resumeLabel;
    public final NoteRepository2 repository;

    public RemoveNoteImagesContinuation(NoteRepository2 noteRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Sets the sign bit before re-entering, so removeNoteImages sees it was called through
        // this continuation.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.repository.removeNoteImages(this, null, null);
    }
}
