/*
 * Resources subclass whose protected constructor passes null to Resources.
 */
package unnamed;

import android.content.res.Resources;

public class PlaceholderResources extends Resources {
    protected PlaceholderResources() {
        super(null);
    }
}
