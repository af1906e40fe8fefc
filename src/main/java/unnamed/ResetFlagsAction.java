/*
 * Callback that ends a run by writing false to the running state and then true to the finished
 * state. It returns Unit, as a Kotlin no-argument function must.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagsAction implements Function0{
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
