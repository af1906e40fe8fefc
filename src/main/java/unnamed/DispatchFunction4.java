/*
 * Function1 with two modes picked at construction.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction4 implements Function1 {
    public final int value;

    public DispatchFunction4(int i) {
        this.value = i;
    }

    public final Object invoke(Object obj) {
        // Mode 0 maps a Byte through FfiRingClient.p8. Any other mode returns true for strings
        // longer than one character, so "ab" gives true and "a" gives false.
        switch (this.value) {
            case 0:
                return FfiRingClient.p8((Byte) obj);
            default:
                String str = (String) obj;
                str.getClass();
                return Boolean.valueOf(str.length() > 1);
        }
    }
}
