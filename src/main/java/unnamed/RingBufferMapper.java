/*
 * A one-argument function selected by kind. Kind 0 decodes a RustBuffer passed by value through
 * FfiRingClient.getHid4. Any other kind tests whether a string is non-empty.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class RingBufferMapper implements Function1 {
    public final int kind;

    public RingBufferMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                RustBuffer.ByValue hid4 = (RustBuffer.ByValue) obj;
                return FfiRingClient.getHid4(hid4);
            default:
                String text = (String) obj;
                // getClass rejects a null string with NullPointerException; "ab" gives true and an
                // empty string gives false.
                text.getClass();
                int length = text.length();
                return Boolean.valueOf(length > 0);
        }
    }
}
