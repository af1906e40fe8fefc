/*
 * Two-argument callback that ignores its first argument, unpacks the second as an Offset's packed
 * long and hands that to the listener's onProgress.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragAmountForwarder implements Function2 {

    public final DownloadListener listener;

    public DragAmountForwarder(DownloadListener listener) {
        this.listener = listener;
    }

    @Override public Object invoke(Object a, Object b) {
        // Both offset components stay packed in this one long, so the listener receives them
        // without being split apart.
        long dragAmount = ((Offset) b).getPackedValue();
        DownloadListener onProgressCallback = this.listener;
        onProgressCallback.onProgress(dragAmount);
        return Unit.INSTANCE;
    }
}
