/*
 * Coroutine continuation for the suspended ledgerView function: it keeps state between suspension
 * points and, when resumed, re-enters ledgerView with itself so that execution picks up at the
 * saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@code CardAutoSyncRunner.ledgerView}.
 */
@SuspendMetadata(c = "com.lorleto.prirelia.common.card.CardAutoSyncRunner", f = "CardAutoSyncRunner.kt", l = {237}, m = "ledgerView", v = 1)
public final class LedgerViewContinuation extends ContinuationImpl {
    public int label;
    public String stringState;
    public Object result;
    public int resultFlags;
    public final CardAutoSyncRunner runner;

    public LedgerViewContinuation(final CardAutoSyncRunner runner, final ContinuationImpl continuation2) {
        super(continuation2);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of resultFlags marks the call as a resumption, so ledgerView reuses
        // this object instead of creating a new continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return CardAutoSyncRunner.ledgerView(this.runner, 0, null, this);
    }
}
