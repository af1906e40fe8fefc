/*
 * Returns the bundle's "scan_intent" entry read as an Intent, or null when it is absent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class ScanIntentExtractor {

    public static Object getScanIntent(Bundle bundle) {
        return bundle.getParcelable("scan_intent", Intent.class);
    }
}
