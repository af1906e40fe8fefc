/*
 * Cancels the owner's current job if there is one, then runs the owner's onStart callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelJobAction implements Function0 {
    public final CardRecorder owner;

    public CancelJobAction(CardRecorder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CardRecorder owner = this.owner;
        CancellableJob job = owner.job;
        // A null job means nothing needs cancelling, but onStart still runs.
        if (job != null) {
            job.cancel(null);
        }

        owner.onStart.invoke();
        return Unit.INSTANCE;
    }
}
