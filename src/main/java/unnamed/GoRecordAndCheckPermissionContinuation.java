package unnamed;

/**
 * Saved state for goRecordAndCheckPermission. viewModel and permissionHelper are kept across its
 * one suspension point.
 */
@u6e(
        c = "com.lorleto.prirelia.common.ui.main.root.NoteDetailRootPageKt",
        f = "NoteDetailRootPage.kt",
        l = {
                198,
        },
        m = "NoteDetailRootPage$goRecordAndCheckPermission",
        v = 1
)
public final class GoRecordAndCheckPermissionContinuation extends Continuation2 {
    public Object result;

    public int label;

    public NoteDetailViewModel viewModel;

    public ActivityEvent permissionHelper;

    public GoRecordAndCheckPermissionContinuation(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so the target function reuses this object instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return NoteDetailRootPageKt.goRecordAndCheckPermission(null, null, this);
    }
}
