/*
 * A BaseTask whose runTask calls execute() on a TaskTarget that must not be null; the scheduler
 * goes to the base class.
 */
package unnamed;

import java.util.Objects;

public final class DelegatingTask extends BaseTask {
  public final TaskTarget delegate;

  public DelegatingTask(TaskTarget delegate, TaskScheduler scheduler) {
    super(scheduler);
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void runTask() {
    delegate.execute();
  }
}
