/*
 * Wraps a HostScope in a BaseContinuation that also implements Stateful.
 */
package unnamed;

public final class ScopedHsWrapper extends BaseContinuation implements Stateful {
   public ScopedHsWrapper(HostScope hs) {
      super(hs);
   }
}
