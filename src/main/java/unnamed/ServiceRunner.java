/*
 * Task that, when executed, calls the BackgroundService's process method. The constructor throws
 * NullPointerException right away if service is null.
 */
package unnamed;

import java.util.Objects;

public final class ServiceRunner extends BaseTask {
    public final BackgroundService service;

    public ServiceRunner(BackgroundService service, TaskScheduler scheduler) {
        super(scheduler);
        this.service = Objects.requireNonNull(service);
    }

    @Override
    public final void execute() {
        service.process();
    }
}
