package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingClientFunction implements bbh {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.stopExerciseResult((jvx) obj);
    }
}
