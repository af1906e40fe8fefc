/*
 * One-argument function chosen by kind: 0 unboxes a Long and returns
 * FfiRingClient.resumeRecording2 for it, and any other kind returns whether a TopicRecord's type
 * equals 1.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingDispatchFunction implements Function1 {
    public final int kind;

    public RingDispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FfiRingClient.resumeRecording2(
                        ((Long) obj).longValue()
                );
            default:
                return Boolean.valueOf(((TopicRecord) obj).getType() == 1);
        }
    }
}
