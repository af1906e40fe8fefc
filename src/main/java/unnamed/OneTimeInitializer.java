/*
 * Base for initializers that run their work once. initialize calls doInitialize only while
 * initialized is false, and a second call only logs an error. Each construction bumps a counter on
 * the shared config.
 */
package unnamed;

public abstract class OneTimeInitializer extends BaseInitializer {
	public boolean initialized;

	public OneTimeInitializer(Config config0) {
		super(config0);
		// Incremented for every instance created, whether or not it is ever initialized.
		this.a.A++;
	}

	public final void checkInitialized() {
		if(!this.initialized) {
			Logger4.log("Not initialized");
		}
	}

	public abstract boolean doInitialize();

	public final void initialize() {
		if(!this.initialized) {
			// Success is marked only when doInitialize returns false. A true result leaves
			// initialized unset, so a later call tries again.
			if(!this.doInitialize()) {
				this.a.C.incrementAndGet();
				this.initialized = true;
			}
		}
		else {
			Logger4.log("Can't initialize twice");
		}
	}
}
