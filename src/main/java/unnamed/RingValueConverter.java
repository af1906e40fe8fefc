/*
 * Maps a Double through FfiRingClient.getTemperature2; an argument of any other type throws
 * ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingValueConverter implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.getTemperature2((Double) obj);
    }
}
