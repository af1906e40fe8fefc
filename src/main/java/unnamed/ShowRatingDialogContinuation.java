package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;

@CoroutineDebugInfo(c = "com.lorleto.prirelia.common.ui.main.MainActivity$showRatingDialogIfNeed$4", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ShowRatingDialogContinuation extends SuspendLambda2 implements pbh {
    public final MainActivity activity;

    public ShowRatingDialogContinuation(MainActivity activity, Continuation4<? super ShowRatingDialogContinuation> continuation) {
        super(2, (Continuation4) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        // Each call builds a fresh continuation bound to the same activity, so no state carries
        // over between runs.
        return (Continuation4<UnitValue>) (Continuation4) new ShowRatingDialogContinuation(this.activity, (Continuation4) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRatingDialogContinuation) (Object) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x2r.b(obj);
        // The tag "RankDialog" is the guard. If a fragment with that tag already exists, the
        // coroutine returns and no second dialog is shown.
        if (this.activity.H().findFragmentByTag("RankDialog") != null) {
            return UnitValue.UNIT;
        }
        // The dialog is created before its listener because the listener needs a reference to the
        // dialog.
        RatingDialog dialog = new RatingDialog();
        dialog.listener = new DialogCallback(1, this.activity, dialog);
        AppFragmentManager fragmentManager = this.activity.H();
        fragmentManager.getClass();
        // This tag must match the one in the lookup above. If they differ, repeated runs would
        // stack rating dialogs.
        UpdateDialogKt.showFragment(dialog, fragmentManager, "RankDialog");
        return UnitValue.UNIT;
    }
}
