/*
 * Logs an "observer_stopped" event with an empty property map to the work tracker of the exit
 * result, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;

public final class ObserverStoppedHandler implements Function1 {
  @Override
  public final Object invoke(Object exit) {
    ((WorkTracker.Result.Exit) exit).work.tracker.log("observer_stopped", MapsKt.emptyMap());
    return Unit.INSTANCE;
  }
}
