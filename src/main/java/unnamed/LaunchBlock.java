package unnamed;

import android.content.Context;

public final class LaunchBlock implements ThunkCallback {
    public final Context context;
    public final CoroutineScope3 scope;

    public final MutableState firstState;
    public final MutableState secondState;

    public LaunchBlock(CoroutineScope3 scope, MutableState firstState, MutableState secondState, Context context) {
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
        CoroutineLauncher4.launch(scope, dispatcherIo, null, versionCheckTask, 2);
        return UnitValue.UNIT;
    }
}
