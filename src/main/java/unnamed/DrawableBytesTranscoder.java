package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements Transcoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;

    public final BitmapTranscoder bitmapTranscoder;

    public final GifTranscoder gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool pool, BitmapTranscoder bitmapTranscoder, GifTranscoder gifTranscoder) {
        this.bitmapPool = pool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }


    @Override
    public final Resource<byte[]> transcode(Resource<Drawable> resource, Options options) {
        BitmapResource bitmapRes = null;
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();

            // A BitmapDrawable without a bitmap leaves bitmapRes null, and that null is what the
            // bitmap transcoder receives.
            if (bitmap != null) {
                bitmapRes = new BitmapResource(bitmapPool, bitmap);
            }
            return bitmapTranscoder.transcode(bitmapRes, options);
        }
        else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(resource, options);
        }

        return null;
    }
}
