/*
 * Two unrelated three-argument functions picked by kind. Kind 0 is composable content that emits a
 * fixed-height layout node, and any other kind forwards to FfiRingClient.getSn2.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RingDeviceComposable implements Function3 {
    public final int kind;


    public RingDeviceComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {

        switch (kind) {
        case 0: {

            ComposeScope3 scope = (ComposeScope3)first;
            Composer composer = (Composer)second;
            int changed = ((Integer)third).intValue();

            scope.getClass();

            // Example: changed 16 passes false and 0 to shouldExecute, and changed 17 passes true
            // and 1.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 0x1)) {
                // The node fills Modifier.DEFAULT.empty and then fixes its height at 56.
                FieldMath.emitLayoutNode(composer, ComposeUnits.height(SizeModifiers.fill(Modifier.DEFAULT.empty), 56.0f));

            } else {

                composer.skipToGroupEnd();

            }
            return Unit.INSTANCE;
        }
        default: {
            // The arguments must be a Long, a callback and a Long, or the casts throw
            // ClassCastException.
            return FfiRingClient.getSn2((Long)((Object)first), (UniffiRustFutureContinuationCallback)((Object)second), (Long)((Object)third));

        }
    }
}
}
