package unnamed;

public final class CoroutineLauncher3 implements ThunkCallback {
    public final MessagePayload $it;
    public final LoadingStateHolder2 $repository;
    public final CoroutineScope3 $this_run;

    public CoroutineLauncher3(CoroutineScope3 coroutineScope3, LoadingStateHolder2 repository,
                              MessagePayload payload) {
        this.$this_run = coroutineScope3;
        this.$repository = repository;
        this.$it = payload;
    }

    @Override
    public final Object invoke() {
        LoadingStateHolder2 repository = this.$repository;
        MessagePayload payload = this.$it;
        CoroutineLauncher4.launch(this.$this_run, null, null,
                new ConnectionTasks.AudioTimeRateEmitter(repository, payload, null), 3);
        return UnitValue.UNIT;
    }
}
