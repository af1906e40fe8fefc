/*
 * Bundles a lock, a DispatchTask built with this hub and the next action, and a cache of
 * OwnerCallback entries.
 */
package unnamed;

public final class DispatchHub {
  public final LockState lock = new LockState(0);
  public final DispatchTask dispatcher;
  public final ArticleCache<OwnerCallback> pending = new ArticleCache<>();

  public DispatchHub(ClickAction3 next) {
    this.dispatcher = new DispatchTask(0, this, next);
  }

  public static final class OwnerCallback extends ArticleCache.CacheAction {
    public androidx.compose.ui.platform.b owner;

    // Always throws; instances are created through the int constructor.
    public OwnerCallback() {
      throw null;
    }

    /**
     * Clears owner so the entry holds no owner after a reset.
     */
    @Override
    public final void reset() {
      this.owner = null;
    }

    /**
     * Rethrows e itself, checked or not, through the unchecked cast in sneakyThrow; the outer
     * throw only satisfies the compiler and is never reached.
     */
    @Override
    public final void fail(Throwable e) {
      throw OwnerCallback.<RuntimeException>sneakyThrow(e);
    }

    public OwnerCallback(int ignored) {}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
