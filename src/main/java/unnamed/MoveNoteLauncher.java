package unnamed;

public final class MoveNoteLauncher implements ThunkCallback {
    public final ThunkCallback callback;
    public final CoroutineScope3 scope;
    public final NoteViewModel2 viewModel;
    public final TopicRecord topic;

    public MoveNoteLauncher(ThunkCallback thunkCallback, CoroutineScope3 coroutineScope, NoteViewModel2 noteViewModel, TopicRecord topicRecord) {
        this.callback = thunkCallback;
        this.scope = coroutineScope;
        this.viewModel = noteViewModel;
        this.topic = topicRecord;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        MoveNoteSuspend moveNote = new MoveNoteSuspend(this.viewModel, this.topic, null);
        CoroutineLauncher4.launch(this.scope, null, null, moveNote, 3);
        return UnitValue.UNIT;
    }
}
