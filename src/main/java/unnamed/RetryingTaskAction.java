package unnamed;

import android.content.Context;

public final class RetryingTaskAction implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final FetchState session;
    public final Context context;
    public final ThunkCallback onComplete;

    public RetryingTaskAction(CoroutineScope3 coroutineScope, FetchState session, Context context, ThunkCallback thunkCallback) {
        this.scope = coroutineScope;
        this.session = session;
        this.context = context;
        this.onComplete = thunkCallback;
    }

    @Override
    public final Object invoke() {
        // Starts the job in scope without waiting. The same scope is also passed into the job,
        // alongside onComplete.
        CoroutineLauncher4.launch(this.scope, null, null, new TemplateCardShareJob(this.session, this.context, this.scope, this.onComplete, null), 3);
        return UnitValue.UNIT;
    }
}
