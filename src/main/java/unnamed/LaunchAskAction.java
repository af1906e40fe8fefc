package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskDirectiveNoteCardCallback;

public final class LaunchAskAction implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final PositionSourceState state;
    public final ThunkCallback onDismiss;

    public LaunchAskAction(CoroutineScope3 coroutineScope, PositionSourceState positionSourceState, ThunkCallback thunkCallback) {
        this.scope = coroutineScope;
        this.state = positionSourceState;
        this.onDismiss = thunkCallback;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(scope, null, null, new AskDirectiveNoteCardCallback(state, onDismiss, null), 3);
        return UnitValue.UNIT;
    }
}
