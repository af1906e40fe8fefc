/*
 * When invoked, gets a CardAutoSyncRunner from the holder's provider, calls onScopeEntered on it,
 * then asks its sync controller for a sync tagged "external" with the flag set to true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExternalSourceAction implements Function0 {
    public final CardRecordingController holder;

    public ExternalSourceAction(final CardRecordingController holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        final CardAutoSyncRunner value = this.holder.runnerProvider.get();
        value.onScopeEntered();
        value.syncController.requestSync("external", true);
        return Unit.INSTANCE;
    }
}
