/*
 * One-argument Kotlin draw callback. The argument is cast to Dismissable, and shouldDraw is
 * evaluated on every call. On the mirrored path the canvas is saved before the flip and restored
 * afterwards.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Draws the content, then the image when {@code shouldDraw} allows it, mirrored horizontally
 * around the center when {@code mirrored} is set.
 */
public final class DrawLayerAction implements Function1 {
    public final Function0 shouldDraw;
    public final boolean mirrored;
    public final LayerImage image;
    public final PaintState paintState;

    public DrawLayerAction(Function0 thunkCallback, boolean z, LayerImage image, PaintState paintState) {
        this.shouldDraw = thunkCallback;
        this.mirrored = z;
        this.image = image;
        this.paintState = paintState;
    }

    @Override
    public final Object invoke(Object obj) {
        Dismissable dismissable = (Dismissable) obj;
        // Called before the shouldDraw check, so it runs even when the image is skipped.
        dismissable.dismiss();
        if (((Boolean) this.shouldDraw.invoke()).booleanValue()) {
            if (this.mirrored) {
                long center = dismissable.center();
                CanvasDraw.Layer layer = dismissable.getDrawLayer();
                long size = layer.getSize();
                layer.getCanvas().save();
                try {
                    // Scales x by -1 about the center pivot, so a point d pixels right of center
                    // lands d pixels left of it.
                    layer.transform.scale(-1.0f, 1.0f, center);
                    DrawScopeDefaults.drawImageScaled(dismissable, this.image, 0L, 0.0f, this.paintState, 0, 46);
                } finally {
                    // Placed in finally so the flip is undone even if drawing throws, using the
                    // size captured before the transform.
                    DrawRestorer.restore(layer, size);
                }
            } else {
                DrawScopeDefaults.drawImageScaled(dismissable, this.image, 0L, 0.0f, this.paintState, 0, 46);
            }
        }
        return Unit.INSTANCE;
    }
}
