/*
 * Function0 that launches a TemplateCardShareJob in the captured coroutine scope, with the scope's
 * own context and default start. It passes the job the session, the Context, the same scope and
 * the completion callback. invoke returns Unit right after launching, without waiting for the job
 * or keeping a handle to it.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RetryingTaskAction implements Function0 {
    public final CoroutineScope scope;
    public final FetchState session;
    public final Context context;
    public final Function0 onComplete;

    public RetryingTaskAction(CoroutineScope coroutineScope, FetchState session, Context context, Function0 thunkCallback) {
        this.scope = coroutineScope;
        this.session = session;
        this.context = context;
        this.onComplete = thunkCallback;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TemplateCardShareJob(this.session, this.context, this.scope, this.onComplete, null));
        return Unit.INSTANCE;
    }
}
