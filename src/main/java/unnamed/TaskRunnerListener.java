/*
 * Forwards each event to the runner's optional handler and then decides whether the runner should
 * end. When a target is configured it calls finish, but in strict mode only once no pending event
 * still lacks a result. Without a target it completes with the current state value, but only if
 * the state is active.
 */
package unnamed;

import java.util.ListIterator;

public final class TaskRunnerListener implements EventListener {
    public final TaskRunner runner;

    public TaskRunnerListener(TaskRunner taskRunner) {
        this.runner = taskRunner;
    }

    @Override
    public final void onEvent(Event event) {
        TaskRunner runner1 = this.runner;
        Handler handler = runner1.handler;
        if (handler != null) {
            handler.handle(event);
        }

        // Read after the handler runs, so the check sees any state the handler replaced.
        TaskRunner.State state = runner1.state;
        Config config = runner1.config;
        if (config.target != null) {
            if (config.strict) {
                ListIterator iterator = runner1.events.listIterator();
                while (iterator.hasNext()) {
                    Event event1 = (Event) iterator.next();
                    // An unfinished event without a result keeps the runner from finishing.
                    if (!event1.done && event1.result == null) {
                        return;
                    }
                }
            }
            runner1.finish();
        } else {
            if (state.active) {
                // An inactive state leaves the runner as it is, so later events can still complete
                // it.
                runner1.complete(state.value, null);
            }
        }
    }
}
