/*
 * Adapts a one-argument Kotlin function to two behaviours, chosen by the integer given at
 * construction: kind 0 takes an Offset and returns Unit, and any other kind forwards a Unit to
 * FfiRingClient.r4.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncRingOperationApi implements Function1 {
    public final int $kind;

    public AsyncRingOperationApi(int kind) {
        this.$kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                Offset ignored = (Offset) obj;
                return Unit.INSTANCE;
            default:
                return FfiRingClient.r4((Unit) obj);
        }
    }
}
