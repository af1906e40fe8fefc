/*
 * Holds what a timed job needs: a coroutine job scope, a required time provider, a timer source
 * and a listener, along with the running job and the last recorded time.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class TimedJobScheduler {
  public final JobScope scope;
  public final Function0<Long> timeProvider;
  public final TimerSource repository;
  public final ContextActionHandler listener;
  public Job2 future;
  public Long lastTime;

  public TimedJobScheduler(
      JobScope scope,
      Function0 timeProvider,
      TimerSource repository,
      ContextActionHandler listener) {
    this.scope = scope;
    this.timeProvider = Objects.requireNonNull(timeProvider);
    this.repository = repository;
    this.listener = listener;
  }

  /**
   * Cancels the running job if there is one and always clears both the job and lastTime, so a
   * repeated call does nothing further.
   */
  public final void cancel() {
    CancellableJob currentSession = future;
    if (currentSession != null) {
      currentSession.cancel(null);
    }
    this.future = null;
    this.lastTime = null;
  }
}
