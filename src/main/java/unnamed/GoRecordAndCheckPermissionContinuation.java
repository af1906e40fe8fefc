/*
 * Saved frame for the suspending goRecordAndCheckPermission function. It holds the resume label,
 * the last result, and the view model and permission helper that must survive a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.ui.main.root.NoteDetailRootPageKt",
        f = "NoteDetailRootPage.kt",
        l = {
                198,
        },
        m = "NoteDetailRootPage$goRecordAndCheckPermission",
        v = 1
)
public final class GoRecordAndCheckPermissionContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public NoteDetailViewModel viewModel;

    public ActivityEvent permissionHelper;

    public GoRecordAndCheckPermissionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resuming. The function is re-entered with null
        // arguments, so anything it needs afterwards must come from these fields.
        this.label |= Integer.MIN_VALUE;
        return NoteDetailRootPageKt.goRecordAndCheckPermission(null, null, this);
    }
}
