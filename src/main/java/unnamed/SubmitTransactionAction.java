/*
 * Click handler that starts device pairing. It reduces the current pairing UI state with a
 * StartSearch action and passes the resulting transition, together with the captured key,
 * callbacks and states, to DevicePairingScreens.startPairing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitTransactionAction implements Function0 {
    public final MutableState scope;
    public final String key;
    public final ConnectionState5 state;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final Function1 submitter;
    public final MutableState flag;

    public SubmitTransactionAction(MutableState scope, String key, ConnectionState5 state, Function0 onSuccess,
            Function0 onFailure, Function1 submitter, MutableState flag) {
        this.scope = scope;
        this.key = key;
        this.state = state;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.submitter = submitter;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        MutableState scope = this.scope;
        // The state is read once per call and must hold a PairingUiState or the cast throws; the
        // reduction result is handed on, not written back here.
        PairingTransition innerScope = DevicePairingScreens.reduce((PairingUiState) scope.getValue(), PairingAction.StartSearch.INSTANCE);
        DevicePairingScreens.startPairing(key, state, onSuccess, onFailure, submitter, flag, scope, innerScope);
        return Unit.INSTANCE;
    }
}
