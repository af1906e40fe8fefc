/*
 * One function type that serves two uses, chosen by mode. Mode 0 passes a Long to
 * FfiRingClient.downloadAllFiles2 and returns its result, and every other mode formats a Byte.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {
    public final int mode;

    public SwitchFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                return FfiRingClient.downloadAllFiles2((Long) o);
            default: {
                // formats a byte as two upper-case hex digits
                Object[] args = new Object[1];
                Byte b = (Byte) o;
                args[0] = b;
                // Negative bytes print unsigned, so -1 gives "FF" and 10 gives "0A".
                return String.format("%02X", Arrays.copyOf(args, 1));
            }
        }
    }
}
