/*
 * Supplies the app id read from the version info held in the service config supplier.
 */
package unnamed;

import java.util.List;

public final class DefaultServiceProvider implements Supplier2 {
    public static final DefaultServiceProvider instance = new DefaultServiceProvider();

    @Override
    public final Object get() {
        List list = ServiceFlags.ALL;
        return ((VersionInfo) ServiceConfigHolder.INSTANCE.supplier.value).getAppId();
    }
}
