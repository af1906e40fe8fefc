/*
 * Unwraps a Compose canvas to its platform Canvas; a canvas that is not an AndroidCanvas fails the
 * cast. sharedCanvas is one Canvas created at class load.
 */
package unnamed;

import android.graphics.Canvas;
import androidx.compose.ui.graphics.AndroidCanvas;

public final class NativeCanvasAccess {
    public static final Canvas sharedCanvas = new Canvas();

    // Returns the android.graphics.Canvas backing the given canvas.
    public static final Canvas toCanvas(androidx.compose.ui.graphics.Canvas $this) {
        return ((AndroidCanvas) $this).getInternalCanvas();
    }
}
