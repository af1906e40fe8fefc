/*
 * Runs one coroutine body: when its captured visible flag is true it calls into the captured focus
 * manager and, if one was given, the keyboard controller, then returns Unit. create copies the
 * three captured values into a fresh instance, and invoke builds that instance and runs
 * invokeSuspend at once, so the body finishes without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

@DebugMetadata(c = "com.example.app.common.ui.ask.ScheduledTaskRepeatSheetKt$ScheduledTaskRepeatSheet$1$1", f = "ScheduledTaskRepeatSheet.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RepeatSheetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured when the instance is built; when it is false, invokeSuspend does nothing but return
    // Unit.
    public final boolean $visible;
    public final FocusManager $selectionState;
    public final SoftwareKeyboardController $dismissable;

    public RepeatSheetEffect(boolean visible, FocusManager selectionState, SoftwareKeyboardController dismissable,
            Continuation<? super RepeatSheetEffect> completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) completion);
        $visible = visible;
        $selectionState = selectionState;
        $dismissable = dismissable;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FocusManager selectionState = $selectionState;
        SoftwareKeyboardController dismissable = $dismissable;
        return (Continuation<Unit>) (Continuation) new RepeatSheetEffect($visible, selectionState, dismissable, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RepeatSheetEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume before any captured state is used.
        ResultKt.throwOnFailure(result);
        // Clears focus and hides the keyboard while the sheet is shown
        if ($visible) {
            $selectionState.x(false);
            SoftwareKeyboardController dismissable = $dismissable;
            // The keyboard controller may be null, so only that call is guarded.
            if (dismissable != null) {
                dismissable.a();
            }
        }
        return Unit.INSTANCE;
    }
}
