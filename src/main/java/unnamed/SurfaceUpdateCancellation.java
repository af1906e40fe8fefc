/*
 * Runnable, meant for the main thread, that marks a surface update cancelled and removes the
 * deferred surface from both the builder's capture config surfaces and its outputs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceUpdateCancellation implements Runnable {
    public final AtomicBoolean cancelled;
    public final SessionContext.Builder owner;
    public final DeferredSurface surface;

    public SurfaceUpdateCancellation(AtomicBoolean cancelled, SessionContext.Builder owner, DeferredSurface surface) {
        this.cancelled = cancelled;
        this.owner = owner;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // The state check fails when run off the main thread, before the flag or either collection
        // changes.
        Checks.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
        this.cancelled.set(true);
        SessionContext.BaseBuilder builder = this.owner;
        builder.captureConfig.surfaces.remove(this.surface);
        builder.outputs.remove(this.surface);
    }
}
