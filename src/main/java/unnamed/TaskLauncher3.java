/*
 * A no-argument callback that launches ShareImageAvatarDefaultTask in the held scope, with the
 * held Context and name, each time it is invoked. The launch returns at once and the task runs as
 * its own coroutine, so returning Unit says nothing about whether the task finished.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class TaskLauncher3 implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final String name;

    public TaskLauncher3(CoroutineScope coroutineScope, Context context, String str) {
        this.scope = coroutineScope;
        this.context = context;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        ShareImageAvatarDefaultTask shareImageAvatarDefaultTask = new ShareImageAvatarDefaultTask(this.context, this.name, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, shareImageAvatarDefaultTask);
        return Unit.INSTANCE;
    }
}
