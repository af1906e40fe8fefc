/*
 * Image fetcher for a Bitmap already in memory. The nested factory casts the requested data to
 * Bitmap and builds a fetcher, whose fetch wraps it in a drawable without suspending.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import kotlin.coroutines.Continuation;

public final class BitmapFetcher implements ImageFetcher {
    public final Bitmap bitmap;
    public final FetchOptions options;

    public static final class BitmapFetcherFactory implements ImageFetcher.Factory<Bitmap> {
        @Override
        public final ImageFetcher create(Object obj, FetchOptions fetchOptions) {
            // Data that is not a Bitmap throws ClassCastException here.
            Bitmap bitmap = (Bitmap) obj;
            return new BitmapFetcher(bitmap, fetchOptions);
        }
    }

    public BitmapFetcher(Bitmap bitmap, FetchOptions fetchOptions) {
        this.bitmap = bitmap;
        this.options = fetchOptions;
    }

    @Override
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        Resources resources = this.options.context.getResources();
        // Uses the context's resources so the drawable is created against the current display
        // metrics.
        BitmapDrawable drawable = new BitmapDrawable(resources, this.bitmap);
        // Reported as a memory source because no loading takes place.
        ImageDataSource dataSource = ImageDataSource.MEMORY;
        return new TintedDrawableItem(drawable, false, dataSource);
    }
}
