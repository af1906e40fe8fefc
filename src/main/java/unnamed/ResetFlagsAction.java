package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetFlagsAction implements ThunkCallback{
    public final MutableState isRunning;
    public final MutableState isFinished;

    public ResetFlagsAction(MutableState isRunning, MutableState isFinished) {
        this.isRunning = isRunning;
        this.isFinished = isFinished;
    }

    @Override
    public final Object invoke() {
        this.isRunning.setValue(Boolean.FALSE);
        this.isFinished.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
