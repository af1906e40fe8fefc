/*
 * Fetches the device id from a RingClientHolder. Each invoke calls getDeviceId again instead of
 * storing a result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProvidedValueGetter implements Function0 {
    public final RingClientHolder source;

    public ProvidedValueGetter(final RingClientHolder owner) {
        this.source = owner;
    }

    @Override
    public final Object invoke() {
        RingClientHolder client = source;
        return client.getDeviceId();
    }
}
