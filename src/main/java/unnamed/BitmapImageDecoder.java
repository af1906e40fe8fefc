/*
 * Decodes an ImageDecoder.Source into a Bitmap using DecodeSettings built from the requested size
 * and options, then wraps the bitmap with a NoOpBitmapPool in an rn3 result. The interface method
 * a casts its input and hands off to decodeSource, and b reports every Source as decodable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapImageDecoder implements kzq {
    public final NoOpBitmapPool pool = new NoOpBitmapPool();

    @Override
    public final ezq a(Object obj, int width, int height, xro options) throws IOException {
        return decodeSource((ImageDecoder.Source) obj, width, height, options);
    }

    @Override
    public final boolean b(Object obj, xro options) throws IOException {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
        return true;
    }

    public final rn3 decodeSource(ImageDecoder.Source source, int width, int height, xro options) throws IOException {
        Bitmap decodeBitmap = android.graphics.ImageDecoder.decodeBitmap(source, new DecodeSettings(width, height, options));
        // Level 2 is Log.VERBOSE, so the size message is built only when verbose logging is
        // enabled for this tag.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            StringBuilder sb = new StringBuilder("Decoded [");
            sb.append(decodeBitmap.getWidth());
            sb.append("");
            sb.append(decodeBitmap.getHeight());
            sb.append("] for [");
            sb.append(width);
            sb.append("");
            sb.append(height);
            sb.append("]");
            Log.v("BitmapImageDecoder", sb.toString());
        }
        return new rn3(this.pool, decodeBitmap);
    }
}
