/*
 * A SessionSource that hands out a new default session on every call.
 */
package unnamed;

public final class ProviderFactory2 implements SessionSource {
   @Override
   public final SessionApi.Session getSession() {
      return new DefaultSessionApi.Session();
   }
}
