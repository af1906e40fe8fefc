package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchRecordingAction implements Function0 {
    public final CoroutineScope scope;
    public final ClockSync recorder;

    public LaunchRecordingAction(CoroutineScope coroutineScope3, ClockSync clockSync) {
        this.scope = coroutineScope3;
        this.recorder = clockSync;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(this.scope, null, null, new PreviousMonthScroll(this.recorder, null), 3);
        return Unit.INSTANCE;
    }
}
