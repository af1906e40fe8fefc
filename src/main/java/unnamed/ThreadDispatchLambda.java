package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadDispatchLambda implements SingleParamCallback {
    public final Object owner;
    public final CoroutineScope scope;

    public ThreadDispatchLambda(Thread thread, CoroutineScope coroutineScope3) {
        this.owner = thread;
        this.scope = coroutineScope3;
    }

    @Override
    public final Object invoke(Object obj) {
        ThunkCallback block = (ThunkCallback) obj;
        Thread thread = Thread.currentThread();
        if (this.owner == thread) {
            block.invoke();
        } else {
            CoroutineLauncher4.launch(this.scope, null, null, new DispatchTask(block, null), 3);
        }
        return Unit.INSTANCE;
    }
}
