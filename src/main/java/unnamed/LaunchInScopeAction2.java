package unnamed;

import android.content.Context;

public final class LaunchInScopeAction2 implements ThunkCallback {
    /**
     * Scope that owns this coroutine's lifetime.
     */
    public final CoroutineScope3 scope;

    public final LoadingStateGuard store;

    /**
     * Android context used for this operation.
     */
    public final Context context;

    public LaunchInScopeAction2(CoroutineScope3 coroutineScopeOf, LoadingStateGuard loadingStateGuard, Context context) {
        this.scope = coroutineScopeOf;
        this.store = loadingStateGuard;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ExitAppDialogCoroutine exitAppDialogCoroutine = new ExitAppDialogCoroutine(this.store, this.context, null);
        CoroutineBuilders.launch(this.scope, null, null, exitAppDialogCoroutine, 3);
        return UnitValue.UNIT;
    }
}
