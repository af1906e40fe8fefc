/*
 * One function class with two behaviors picked by kind: handing a native buffer to a lift call or
 * null-checking a string.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KindedFunction implements Function1 {
    public final int kind;

    public KindedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The result of FfiRingClient.liftBuffer is returned as is.
                return FfiRingClient.liftBuffer((RustBuffer.ByValue) obj);
            // Any kind other than 0 casts the argument to String, null-checks it and returns Unit.
            default:
                ((String) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
