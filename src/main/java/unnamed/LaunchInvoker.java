/*
 * A callback that launches a new coroutine in the captured scope each time it is invoked. The
 * coroutine runs TopicCreateActionSheetDismissAndSave with the repository, switch state and
 * context. invoke returns Unit at once without waiting for the coroutine.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInvoker implements Function0 {
    public final CoroutineScope scope;
    public final ImageScope repository;
    public final SwitchState launcher;
    public final Context context;

    public LaunchInvoker(CoroutineScope scope, ImageScope repository, SwitchState launcher, Context context) {
        this.scope = scope;
        this.repository = repository;
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        ImageScope repository = this.repository;
        SwitchState launcher = this.launcher;
        Context context = this.context;
        TopicCreateActionSheetDismissAndSave action = new TopicCreateActionSheetDismissAndSave(repository, launcher, context, null);
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the action right away. Calling invoke twice starts two independent coroutines.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
