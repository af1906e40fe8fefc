/*
 * Click handler for a device pairing screen. It reads the current ProcessState from stateRef,
 * applies the ShowMultiple search event through DevicePairingScreens.process, and hands the result
 * to showResult along with every captured value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProcessRunnable implements Function0 {
    public final String tag;
    public final ConnectionState5 config;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 transform;
    public final MutableState stateRef;
    public final MutableState resultRef;

    /**
     * Parameter order differs from field order: both MutableState arguments come first and last.
     */
    public ProcessRunnable(MutableState mutableState, String str, ConnectionState5 connectionState5, Function0 thunkCallback, Function0 thunkCallback2, Function1 singleParamCallback, MutableState mutableState2) {
        this.stateRef = mutableState;
        this.tag = str;
        this.config = connectionState5;
        this.onStart = thunkCallback;
        this.onStop = thunkCallback2;
        this.transform = singleParamCallback;
        this.resultRef = mutableState2;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        MutableState mutableState = this.stateRef;
        // Computes the next result from the state's current value; the state itself is not written
        // here.
        ProcessResult processResult = DevicePairingScreens.process((ProcessState) mutableState.getValue(), DeviceSearchEvent.ShowMultiple.INSTANCE);
        // stateRef is passed as well, so showResult receives both the new result and the state it
        // came from.
        DevicePairingScreens.showResult(this.tag, this.config, this.onStart, this.onStop, this.transform, this.resultRef, mutableState, processResult);
        return Unit.INSTANCE;
    }
}
