package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapResourceDecoder
implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        Bitmap bitmap = ((BitmapProvider)source).getBitmap();
        if (bitmap == null) return null;
        return new BitmapResource(this.bitmapPool, bitmap);
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        BitmapProvider provider = (BitmapProvider)source;
        return true;
    }
}
