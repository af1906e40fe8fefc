package unnamed;

import java.util.Objects;

public final class TimedJobScheduler {
  public final JobScope scope;
  public final ThunkCallback<Long> timeProvider;
  public final TimerSource repository;
  public final ContextActionHandler listener;
  public Job2 future;
  public Long lastTime;

  public TimedJobScheduler(
      JobScope scope,
      ThunkCallback timeProvider,
      TimerSource repository,
      ContextActionHandler listener) {
    this.scope = scope;
    this.timeProvider = Objects.requireNonNull(timeProvider);
    this.repository = repository;
    this.listener = listener;
  }

  public final void cancel() {
    CancellableJob currentSession = future;
    if (currentSession != null) {
      currentSession.cancel(null);
    }
    this.future = null;
    this.lastTime = null;
  }
}
