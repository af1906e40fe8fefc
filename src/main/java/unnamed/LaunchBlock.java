/*
 * Callback that, each time it is invoked, launches a new VersionCheckTask coroutine in the
 * captured scope on the IO dispatcher. It returns Unit at once, without waiting for the task.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchBlock implements Function0 {
    public final Context context;
    public final CoroutineScope scope;

    public final MutableState firstState;
    public final MutableState secondState;

    public LaunchBlock(CoroutineScope scope, MutableState firstState, MutableState secondState, Context context) {
        this.context = context;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        CoroutineContextType coroutineContextType = DefaultStyles.primaryStyle;
        IoDispatcher dispatcherIo = IoDispatcher.instance;
        Context taskContext = context;
        VersionCheckTask versionCheckTask = new VersionCheckTask(taskContext, firstState, taskContext, secondState, null);
        // CoroutineStart.DEFAULT schedules the task immediately. The returned Job is not kept, so
        // this callback cannot cancel or await the task.
        BuildersKt.launch(scope, dispatcherIo, CoroutineStart.DEFAULT, versionCheckTask);
        return Unit.INSTANCE;
    }
}
