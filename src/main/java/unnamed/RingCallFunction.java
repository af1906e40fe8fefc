/*
 * Two-argument function whose behaviour is chosen by kind.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingCallFunction implements Function2 {
    public final int kind;

    public RingCallFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 0 forwards a Long and a call status to FfiRingClient.setOpenPpgRawData2 and returns
        // its result; any other kind ignores the first argument and returns "app_" followed by the
        // provider.
        if (kind == 0) {
            Long l = (Long) object;
            UniffiRustCallStatus status = (UniffiRustCallStatus) object2;
            return FfiRingClient.setOpenPpgRawData2(l, status);
        }
        AgentPluginConnectionView config = (AgentPluginConnectionView) object2;
        return StringConcat.concat("app_", config.getProvider());
    }
}
