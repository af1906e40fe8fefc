package unnamed;

public final class TagSelectionHandler implements SingleParamCallback {

    public final CoroutineScope3 $scope;
    public final SuspendingSink $tagRepository;

    public TagSelectionHandler(CoroutineScope3 coroutineScope3, SuspendingSink suspendingSink) {
        this.$scope = coroutineScope3;
        this.$tagRepository = suspendingSink;
    }

    @Override
    public final Object invoke(Object p0) {
        String tag = (String) p0;
        TagActions.ValueEmitter emitter = new TagActions.ValueEmitter(this.$tagRepository, tag, null);
        BuildersKt.launch(this.$scope, null, null, emitter, 3);
        return Unit.INSTANCE;
    }
}
