package unnamed;

import com.prirelia.ring.internal.ble.GattLinkRegistry;

/**
 * Thunk that returns GattLinkRegistry.unit() each time it is invoked.
 */
public final class GattRegistryProvider implements ThunkCallback {
    
    @Override
    public final Object invoke() {
        return GattLinkRegistry.unit();
    }
}
