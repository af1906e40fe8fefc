package unnamed;

import android.graphics.Canvas;

public final class NativeCanvasAccess {
    public static final Canvas sharedCanvas = new Canvas();

    // Returns the android.graphics.Canvas backing the given canvas.
    public static final Canvas toCanvas(axa $this) {
        return ((vg0) $this).a;
    }
}
