/*
 * Turns an aqh layer into a Bitmap by wrapping it in a Picture whose draw hands the target canvas,
 * wrapped as a Compose AndroidCanvas, to the layer's c method; Bitmap.createBitmap then renders
 * that Picture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import androidx.compose.ui.graphics.AndroidCanvas;

public final class PictureConverter implements BitmapDecoder {

    public static final PictureConverter INSTANCE = new PictureConverter();

    public static final class DrawablePicture extends Picture {
        public final aqh picture;

        public DrawablePicture(aqh layer) {
            this.picture = layer;
        }

        /**
         * Returns a fresh Canvas that nothing keeps, so drawing into it never affects draw, and
         * endRecording does nothing.
         */
        @Override
        public final Canvas beginRecording(int i, int i11) {
            return new Canvas();
        }

        @Override
        public final void draw(Canvas canvas) {
            Canvas emptyCanvas = wg0.a;
            AndroidCanvas composeCanvas = new AndroidCanvas();
            composeCanvas.setInternalCanvas(canvas);
            this.picture.c(composeCanvas, null);
        }

        @Override
        public final void endRecording() {
        }

        /**
         * The size is packed in u: high 32 bits width, low 32 bits height, so 0x0000006400000032
         * gives width 100 and height 50.
         */
        @Override
        public final int getHeight() {
            return (int) (this.picture.u & 4294967295L);
        }

        @Override
        public final int getWidth() {
            return (int) (this.picture.u >> 32);
        }

        @Override
        public final boolean requiresHardwareAcceleration() {
            return true;
        }
    }

    @Override
    public final Bitmap decode(aqh layer) {
        return Bitmap.createBitmap(new DrawablePicture(layer));
    }
}
