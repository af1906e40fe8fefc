/*
 * A zero-argument callback that, on each call, builds a new ShareImageAvatarDarkTask from the
 * stored context and token. It launches that task as a coroutine in the stored scope, with default
 * start and an empty context, and returns Unit without waiting for it.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedLaunchAction2 implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final String token;

    public ScopedLaunchAction2(CoroutineScope scope, Context context, String token) {
        this.scope = scope;
        this.context = context;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        // A new task is created on each call, so repeated calls start separate coroutines.
        ShareImageAvatarDarkTask task = new ShareImageAvatarDarkTask(this.context, this.token, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }
}
