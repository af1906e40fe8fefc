/*
 * Zero-argument callback that starts a ConfirmDialogCoroutine in the captured scope, giving it the
 * captured context and editor state. Each call launches a separate coroutine and returns Unit at
 * once, without waiting for it to finish.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLauncher3 implements Function0 {
    public final CoroutineScope $scope;
    public final Context $context;
    public final AudioContactEditorState $callback;

    public ScopeLauncher3(CoroutineScope $scope, Context $context, AudioContactEditorState $callback) {
        this.$scope = $scope;
        this.$context = $context;
        this.$callback = $callback;
    }

    @Override
    public final Object invoke() {
        ConfirmDialogCoroutine coroutine = new ConfirmDialogCoroutine(this.$context, this.$callback, null);
        // With EmptyCoroutineContext the coroutine runs in the scope's own context.
        // CoroutineStart.DEFAULT schedules it right away, and cancelling the scope cancels it.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
