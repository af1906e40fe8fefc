/*
 * One-argument function whose type selects the action: 0 casts the argument to RenderScope.Params
 * and returns Unit, and any other value releases the Long handle through
 * FfiRingClient.releaseHandle.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FfiRingInvoker9 implements Function1 {

    public final int type;

    public FfiRingInvoker9(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (type) {
            case 0: {
                final RenderScope.Params state = (RenderScope.Params) o;
                return Unit.INSTANCE;
            }
            default:
                return FfiRingClient.releaseHandle((Long) o);
        }
    }
}
