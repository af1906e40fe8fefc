/*
 * ReleaseGuard reports through Logger4 when checkNotReleased runs after released has been set.
 */
package unnamed;

public abstract class ReleasableHolder {

    public static final class ReleaseGuard extends ReleasableHolder {
        public volatile boolean released;

        public final void checkNotReleased() {
            if (released) {
                Logger4.report("Already released");
            }
        }
    }
}
