/*
 * Function0 that returns GattLinkRegistry.unit() each time it is invoked.
 */
package unnamed;

import com.prirelia.ring.internal.ble.GattLinkRegistry;
import kotlin.jvm.functions.Function0;

public final class GattRegistryProvider implements Function0 {
    
    @Override
    public final Object invoke() {
        return GattLinkRegistry.unit();
    }
}
