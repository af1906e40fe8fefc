/*
 * No-argument callback that starts ClearStatusCenterDismissalsCoroutine for the captured Context
 * in the captured scope and returns at once, without waiting for the coroutine to finish.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchTask2 implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final Context $context;

    public LaunchTask2(CoroutineScope coroutineScope3, Context context) {
        this.$coroutineScope = coroutineScope3;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        CoroutineScope coroutineScope3 = this.$coroutineScope;
        // The null is the completion continuation, left empty because launch supplies it when it
        // starts the coroutine.
        ClearStatusCenterDismissalsCoroutine clearStatusCenterDismissalsCoroutine = new ClearStatusCenterDismissalsCoroutine(context, null);
        // The returned Job is dropped, so the work can only be cancelled through the scope;
        // EmptyCoroutineContext adds nothing to the scope's own context.
        BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, clearStatusCenterDismissalsCoroutine);
        return Unit.INSTANCE;
    }
}
