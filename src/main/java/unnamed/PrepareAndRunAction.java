/*
 * Callback that applies the Later device-search event to the current pairing state. It passes the
 * result, with the stored label, repository, callbacks, mapper and flag state, to the pairing
 * screen's result handler, then runs onDone. The selected state is read fresh on every call, so
 * the reduction always starts from the current value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrepareAndRunAction implements Function0 {
    public final Function0 onDone;
    public final MutableState selectedState;
    public final String label;
    public final ConnectionState5 repository;
    public final Function0 onStart;
    public final Function0 onError;
    public final Function1 mapper;
    public final MutableState flagState;

    public PrepareAndRunAction(ConnectionState5 repository, Function0 onDone, Function0 onStart, Function0 onError, Function1 mapper, MutableState selectedState, MutableState flagState, String label) {
        this.onDone = onDone;
        this.selectedState = selectedState;
        this.label = label;
        this.repository = repository;
        this.onStart = onStart;
        this.onError = onError;
        this.mapper = mapper;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        MutableState selectedState = this.selectedState;
        // The state must hold a PairingState, or the cast fails.
        ProcessResult result = DevicePairingScreens.reduceState((PairingState) selectedState.getValue(), DeviceSearchEvent.Later.INSTANCE);
        DevicePairingScreens.handleResult(this.label, this.repository, this.onStart, this.onError, this.mapper, this.flagState, selectedState, result);
        // Runs only after handleResult returns, so a throwing handler skips onDone.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
