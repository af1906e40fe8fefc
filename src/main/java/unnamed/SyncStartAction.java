package unnamed;

import android.content.Context;

public final class SyncStartAction implements ThunkCallback {
    public final f4m state;
    public final CoroutineScope3 scope;
    public final NoteViewModel2 viewModel;
    public final Context context;

    public SyncStartAction(CoroutineScope3 coroutineScope3, f4m mutableState, NoteViewModel2 noteViewModel, Context context) {
        this.state = mutableState;
        this.scope = coroutineScope3;
        this.viewModel = noteViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        CoroutineLauncher4.launch(this.scope, null, null, new SyncStartJob(this.viewModel, this.context, null), 3);
        return UnitValue.UNIT;
    }
}
