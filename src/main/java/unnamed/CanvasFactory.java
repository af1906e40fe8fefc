/*
 * Creates a CanvasHolder whose Canvas draws into the bitmap converted from the given image
 * reference.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasFactory {
    public static final CanvasHolder createCanvas(ImageBitmapRef imageBitmap) {
        Canvas canvas = CanvasDefaults.placeholder;
        CanvasHolder holder = new CanvasHolder();
        holder.canvas = new Canvas(BitmapConverter.toBitmap(imageBitmap));
        return holder;
    }
}
