/*
 * Continuation for the suspend function that fetches likes for the note-like page. It keeps that
 * function's locals (likesState, pendingLikes, owner), the label and the latest result across its
 * two suspension points.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.compose.runtime.snapshots.SnapshotStateList;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.like.NoteLikeActivityKt", f = "NoteLikeActivity.kt", l = {115, 116}, m = "NoteLikePage$lambda$2$fetchLikes", v = 1)
public final class FetchLikesContinuation extends ContinuationImpl {
    public SnapshotStateList likesState;
    public Object lastResult;
    public int labelIndex;
    public MutableState pendingLikes;
    public qnn owner;

    public FetchLikesContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // The sign bit tells the function that it is being resumed with this object. It reads its
        // saved state from these fields, which is why null arguments are passed.
        this.labelIndex |= Integer.MIN_VALUE;
        return NoteLikeActivityKt.NoteLikePage$lambda$2$fetchLikes(null, null, null, this);
    }
}
