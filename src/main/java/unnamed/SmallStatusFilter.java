/*
 * Singleton filter that accepts status 0, 1 or 2 and rejects every other value.
 */
package unnamed;

public final class SmallStatusFilter implements StatusFilter {

   public static final SmallStatusFilter INSTANCE = new SmallStatusFilter();

   @Override
   public boolean isAccepted(int status) {
      return status == 0 || status == 1 || status == 2;
   }
}
