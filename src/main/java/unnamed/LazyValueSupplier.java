/*
 * Delays binding an attempt: each invoke passes the captured attempt to the view model's
 * connection coordinator and returns the result, so repeated invokes bind again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final SettingsRingIntroViewModel repository;
    public final AttemptTracker.Attempt key;

    public LazyValueSupplier(SettingsRingIntroViewModel settingsRingIntroViewModel, AttemptTracker.Attempt attempt) {
        this.repository = settingsRingIntroViewModel;
        this.key = attempt;
    }

    @Override
    public final Object invoke() {
        AttemptTracker.Attempt attempt = this.key;
        return this.repository.connectionCoordinator.bindAttempt(attempt);
    }
}
