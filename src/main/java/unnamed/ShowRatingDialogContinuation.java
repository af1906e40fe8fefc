/*
 * Coroutine body that shows the rating dialog under the tag RankDialog unless a fragment with that
 * tag already exists. invoke builds a fresh instance through create and runs it at once.
 * invokeSuspend makes no suspending call and always finishes with Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.MainActivity$showRatingDialogIfNeed$4", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ShowRatingDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowRatingDialogContinuation(MainActivity activity, Continuation<? super ShowRatingDialogContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance holding the same activity.
        return (Continuation<Unit>) (Continuation) new ShowRatingDialogContinuation(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRatingDialogContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure.
        ResultKt.throwOnFailure(obj);
        // The lookup by tag keeps repeated launches from stacking a second dialog.
        if (this.activity.H().findFragmentByTag("RankDialog") != null) {
            return Unit.INSTANCE;
        }
        RatingDialog dialog = new RatingDialog();
        // The listener is attached before the dialog is shown, so it is in place for the dialog's
        // first callback.
        dialog.listener = new DialogCallback(1, this.activity, dialog);
        AppFragmentManager fragmentManager = this.activity.H();
        fragmentManager.getClass();
        UpdateDialogKt.showFragment(dialog, fragmentManager, "RankDialog");
        return Unit.INSTANCE;
    }
}
