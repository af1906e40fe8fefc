/*
 * Holds the suspended state of a coroutine call to waitForSignal on a BusyFlagGate, so the call
 * can pick up where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.account.AccountDeleteDialogState", f = "AccountDetailsActivity.kt", l = {391}, m = "request", v = 1)
public final class AccountDeleteRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BusyFlagGate dialogState;

    public AccountDeleteRequestContinuation(BusyFlagGate busyFlagGate, ContinuationImpl continuation) {
        super(continuation);
        this.dialogState = busyFlagGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, which Kotlin coroutine state machines
        // check when waitForSignal is re-entered.
        this.label |= Integer.MIN_VALUE;
        return dialogState.waitForSignal(this);
    }
}
