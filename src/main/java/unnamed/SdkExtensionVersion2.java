/*
 * Returns the AD_SERVICES SDK extension version that the platform's SdkExtensions reports.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion2 {
    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
