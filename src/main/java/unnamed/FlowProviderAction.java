/*
 * Each call builds and returns a new CancellationSignal2 from the source event's lock and an
 * Options wrapping that same event.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FlowProviderAction implements Function0 {
  public final ActivityEvent source;

  public FlowProviderAction(ActivityEvent source) {
    this.source = source;
  }

  @Override
  public final Object invoke() {
    ActivityEvent source = this.source;
    CancellationSignal2 thread = new CancellationSignal2(
        source.lock,
        new Options(source));
    return thread;
  }
}
