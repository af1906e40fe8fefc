/*
 * No-argument action that starts a TagActions.AddTagToRecordJob coroutine in the captured scope,
 * using the captured mode state, tag, callback and context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchScopeAction implements Function0 {
    public final CoroutineScope scope;
    public final ModeState modeState;
    public final TagInfo tagInfo;
    public final Function2 callback;
    public final Context context;

    public LaunchScopeAction(CoroutineScope scope, ModeState modeState, TagInfo tagInfo, Function2 callback, Context context) {
        this.scope = scope;
        this.modeState = modeState;
        this.tagInfo = tagInfo;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // launch returns at once with the default start and no added context, so invoke completes
        // before the job runs. In a scope that is already cancelled, the job is cancelled before
        // its body starts.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TagActions.AddTagToRecordJob(this.modeState, this.tagInfo, this.callback, this.context, null));
        return Unit.INSTANCE;
    }
}
