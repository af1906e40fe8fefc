/*
 * Wraps one fixed flag value in PackageManager.ApplicationInfoFlags for application-info queries.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class AppInfoFlags {

  public static final PackageManager.ApplicationInfoFlags applicationInfoFlags() {
    return PackageManager.ApplicationInfoFlags.of(128L);
  }
}
