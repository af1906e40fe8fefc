/*
 * Runnable that calls dispatch on its target only if the target's current entry is still the
 * expected one.
 */
package unnamed;

public final class ConditionalRunnable implements Runnable {
    public final RunTarget target;
    public final Expected expected;

    public ConditionalRunnable(RunTarget target, ExpectedSource.Entry expected) {
        this.target = target;
        this.expected = expected;
    }

    public final void run() {
        RunTarget target = this.target;
        // Reference comparison means a runnable queued for an older entry does nothing once
        // current has moved on.
        if (expected == target.current) {
            target.dispatch();
        }
    }
}
