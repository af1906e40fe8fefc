/*
 * Callback that, given a work tracker exit, records an "observation_unavailable" event with empty
 * parameters through that exit's tracker, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservationUnavailableReporter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ActivityScreenTracker.WorkTracker.Exit exit = (ActivityScreenTracker.WorkTracker.Exit) obj;
        EmptyParams emptyParams = EmptyParams.instance;
        exit.work.work.track("observation_unavailable", emptyParams);
        return Unit.INSTANCE;
    }
}
