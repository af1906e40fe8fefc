/*
 * One-argument function whose kind picks its behavior. Kind 0 passes a Byte to the ring client's
 * Wi-Fi lift call and returns the result. Any other kind dismisses an item inside a saved, clipped
 * canvas layer and restores the layer afterwards.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingCommandHandler implements Function1 {
    public final int kind;

    public RingCommandHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {

        MonoMetric metric;

        switch (kind) {
            case 0:
                return FfiRingClient.liftOpenWifi((Byte) obj);

            default:
                Dismissable dismissable = (Dismissable) obj;
                LayerContext collector = dismissable.layerContext();
                // The size read before saving is the token given to restore, so the finally block
                // undoes exactly this save even when dismiss throws.
                long token = collector.size();
                collector.canvas().save();
                try {
                    metric = collector.transform;
                    metric.clip(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    dismissable.dismiss();
                    return Unit.INSTANCE;
                } finally {
                    CanvasState.restore(collector, token);
                }
        }
    }
}
