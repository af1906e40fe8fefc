package unnamed;

public final class ThreadDispatchLambda implements SingleParamCallback {
    public final Object owner;
    public final CoroutineScope3 scope;

    public ThreadDispatchLambda(Thread thread, CoroutineScope3 coroutineScope3) {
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
        return UnitValue.UNIT;
    }
}
