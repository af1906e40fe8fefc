/*
 * Builds ResolveInfoFlags with no flag bits set, for use in PackageManager queries.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageManagerFlags {
   public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
      return PackageManager.ResolveInfoFlags.of(0L);
   }
}
