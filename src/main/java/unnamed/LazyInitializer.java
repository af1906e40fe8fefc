/*
 * Base class for components that initialize once, with counts kept on the shared host. The
 * constructor increments host.createdCount, and initialize runs performInit and, on success,
 * increments host.initializedCount and marks the component initialized.
 */
package unnamed;

public abstract class LazyInitializer extends ComponentBase {
    public boolean initialized;

    public LazyInitializer(ComponentHost host) {
        super(host);
        ++this.host.createdCount;
    }

    /**
     * Returning true means initialization did not complete: initialized stays false, no count
     * changes, and initialize may be called again.
     */
    public abstract boolean performInit();

    /**
     * Call guard for subclasses; it reports an illegal state until initialize has succeeded.
     */
    public final void checkInitialized() {
        if(this.initialized) {
        } else {
            Logger4.illegalState("Not initialized");
        }
    }

    public final void initialize() {
        if(!this.initialized) {
            if(this.performInit()) {
                return;
            }
            else {
                this.host.initializedCount.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        // A second initialize after success is reported as an illegal state instead of running
        // performInit again.
        Logger4.illegalState("Can\'t initialize twice");
    }
}
