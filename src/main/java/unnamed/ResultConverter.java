/*
 * A Function1 with two behaviors chosen by kind: 0 passes a RustBuffer.ByValue to
 * FfiRingClient.getVersion3 and returns its result, and any other kind turns a MeasuredNode into
 * an IndexRange from 0 to its end value minus its start offset, or null when it has no end value.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import androidx.compose.ui.text.TextRange;
import kotlin.jvm.functions.Function1;

public final class ResultConverter implements Function1 {
    public final int kind;

    public ResultConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object range = null;
        switch (this.kind) {
            case 0:
                return FfiRingClient.getVersion3((RustBuffer.ByValue) obj);
            default:
                // The cast requires a MeasuredNode, even though the variable is typed as
                // MeasuredState.
                MeasuredState state = (MeasuredNode) obj;
                Number number = state.endValue();
                if (number != null) {
                    int intValue = number.intValue();
                    long bounds = state.packedBounds;
                    int marker = TextRange.c;
                    // the low 32 bits of the packed bounds hold the start offset
                    range = new IndexRange(0, intValue - ((int) (bounds & 4294967295L)));
                }
                return range;
        }
    }
}
