/*
 * A Shutdownable that always reports itself enabled and whose shutdown does nothing.
 */
package unnamed;

public final class AlwaysEnabled implements Shutdownable {
   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final void shutdown() {
   }
}
