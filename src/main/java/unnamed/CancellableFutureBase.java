/*
 * Keeps flag fields for its pc2 subclass and drops or cancels the task held in g. cancelPending
 * casts this to pc2, so it only works on pc2 instances.
 */
package unnamed;

public class CancellableFutureBase<D> {
    public nnk.a listener;
    public boolean mayInterrupt;
    public boolean started;
    public boolean finished;
    public boolean pending;

    /**
     * With g set, pending becomes true unless mayInterrupt is true. If h is already set, g is just
     * cleared. Otherwise d is set to true, b.cancel(false) is tried, and only a successful cancel
     * moves g into h before g is cleared.
     */
    public final void cancelPending() {
        pc2 loader = (pc2) this;
        if (loader.g != null) {
            if (!loader.mayInterrupt) {
                loader.pending = true;
            }
            pc2.a aVar = loader.h;
            pc2.a aVar2 = loader.g;
            if (aVar != null) {
                aVar2.getClass();
                loader.g = null;
                return;
            }
            aVar2.getClass();
            yxl task = loader.g;
            task.d.set(true);
            if (task.b.cancel(false)) {
                loader.h = loader.g;
            }
            loader.g = null;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        y6e.a(this, sb);
        return sb.append("").append(0).append("}").toString();
    }
}
