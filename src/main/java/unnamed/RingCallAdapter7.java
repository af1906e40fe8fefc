package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingCallAdapter7 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.n5((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
