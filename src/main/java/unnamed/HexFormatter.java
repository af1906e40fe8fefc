/*
 * Maps one argument by kind: kind 0 renders a Byte as two lowercase hex digits, and any other kind
 * hands a Long to the ring client's free call.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class HexFormatter implements Function1 {
    public final int kind;

    public HexFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Masking with 255 turns byte -1 into 255, which prints as ff.
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            default:
                return FfiRingClient.freeResetDevice((Long) obj);
        }
    }
}
