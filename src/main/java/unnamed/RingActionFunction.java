/*
 * One-argument function switched by variant. Variant 0 passes an Integer to FfiRingClient.getSpo2
 * and returns the result. Any other variant runs a dismissable's dismiss with the frame's canvas
 * clipped.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingActionFunction implements Function1 {
    public final int variant;

    public RingActionFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0: {
                var maxSpo2hr = FfiRingClient.getSpo2((Integer) value);
                return maxSpo2hr;
            }

            default: {
                Dismissable dismissable = (Dismissable) value;
                DrawingScope.Frame frame = dismissable.getFrame();
                long size = frame.getSize();
                // Canvas state is saved before clipping. FrameRestorer.restore runs in finally
                // with the size read beforehand, so restoration happens even if dismiss throws.
                frame.getCanvas().save();
                try {
                    // Clip away everything above the top edge.
                    frame.transform.clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    dismissable.dismiss();
                } finally {
                    FrameRestorer.restore(frame, size);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
