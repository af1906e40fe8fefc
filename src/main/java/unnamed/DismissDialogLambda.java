/*
 * Coroutine body that dismisses the captured AlertDialog when run. create builds a fresh instance
 * sharing the same dialog for each new continuation, invoke creates one and runs it at once with
 * Unit, and invokeSuspend does the work without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.appcompat.app.AlertDialog;

@DebugMetadata(c="com.lorleto.prirelia.common.ui.account.AccountDetailsViewModel$checkUploadAvatar$result$2", f="AccountDetailsViewModel.kt", l={}, m="invokeSuspend", v=1)
public final class DismissDialogLambda extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final AlertDialog dialog;

    public DismissDialogLambda(AlertDialog dialog, Continuation<? super DismissDialogLambda> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DismissDialogLambda(this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DismissDialogLambda) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries a failure, throwOnFailure rethrows it here and the dialog
        // is left open.
        ResultKt.throwOnFailure(result);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
