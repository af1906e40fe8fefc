package unnamed;

/**
 * On invoke, bundles the two states, callback, scope and event block into a CloseMemoReference and
 * hands it to scheduler.dispatchClose.
 */
public final class TaskLauncher implements ThunkCallback {
    public final NoteEditor scheduler;
    public final MutableState stateHolder;
    public final MutableState dataHolder;
    public final AppStateHolder callback;
    public final CoroutineScope3 scope;
    public final SingleParamCallback block;

    public TaskLauncher(NoteEditor scheduler, MutableState stateHolder, MutableState dataHolder, AppStateHolder callback, CoroutineScope3 scope, SingleParamCallback sendEvent) {
        this.scheduler = scheduler;
        this.stateHolder = stateHolder;
        this.dataHolder = dataHolder;
        this.callback = callback;
        this.scope = scope;
        // The sendEvent argument is stored as block.
        this.block = sendEvent;
    }

    @Override
    public final Object invoke() {
        CloseMemoReference closeMemoReference = new CloseMemoReference(stateHolder, dataHolder, callback, scope, block);
        scheduler.dispatchClose(closeMemoReference);
        return UnitValue.UNIT;
    }
}
