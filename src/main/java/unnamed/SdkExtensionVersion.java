/*
 * Returns the SDK extension version for API level 31 from SdkExtensions, which exists only on
 * Android 11 (API 30) and later.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
