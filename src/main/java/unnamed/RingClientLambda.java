/*
 * Function whose behavior is chosen by kind: one branch calls the ring client, one returns a fixed
 * value, and the rest return Unit.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingClientLambda implements Function1 {
    public final int kind;

    public RingClientLambda(int type) {
        kind = type;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 passes the Long to FfiRingClient.g2 and returns its result; kind 1 returns -1 for
        // any non-null Integer; other kinds cast to ReceiverScope and return Unit.
        switch (kind) {
            case 0:
                return FfiRingClient.g2(((Long) obj).longValue());
            case 1:
                {
                    ((Integer) obj).getClass();
                    OffsetSpec defaultSpec = OffsetSpecs.DEFAULT;
                    return -1;
                }
            case 2:
                {
                    ReceiverScope scope = (ReceiverScope) obj;
                    return Unit.INSTANCE;
                }
            default:
                {
                    ReceiverScope scope = (ReceiverScope) obj;
                    return Unit.INSTANCE;
                }
        }
    }
}
