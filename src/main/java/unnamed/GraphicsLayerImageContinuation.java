/*
 * Resumable frame for a LayerRenderer suspend call: on resumption it stores the incoming result
 * and calls layer.j again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendDebugInfo(c = "androidx.compose.ui.graphics.layer.GraphicsLayer", f = "AndroidGraphicsLayer.android.kt", l = 870, m = "toImageBitmap", v = 1)
public final class GraphicsLayerImageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LayerRenderer layer;

    public GraphicsLayerImageContinuation(LayerRenderer renderer, ContinuationImpl continuation2) {
        super(continuation2);
        this.layer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set here; the lower bits of label keep their values.
        this.label |= Integer.MIN_VALUE;
        return this.layer.j(this);
    }
}
