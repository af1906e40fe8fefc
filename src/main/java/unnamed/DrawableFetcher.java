/*
 * Coil fetcher that turns an in-memory Drawable into a fetch result. A VectorDrawable or
 * VectorWrapper is rasterized into a bitmap using the request's width, height, scale and config,
 * and then wrapped in a BitmapDrawable. Every other drawable is passed on unchanged. The nested
 * Factory creates one fetcher for each drawable and its request options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import kotlin.coroutines.Continuation;
import coil3.fetch.Fetcher;

public final class DrawableFetcher implements Fetcher {
    public final Drawable drawable;
    public final FetchOptions requestOptions;

    public DrawableFetcher(Drawable drawable, FetchOptions fetchOptions) {
        this.drawable = drawable;
        this.requestOptions = fetchOptions;
    }

    @Override // unnamed.Fetcher
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        Bitmap.Config[] configArr = ConfigHolder.CONFIGS;
        Drawable drawable = this.drawable;
        boolean z = true;
        if (!(drawable instanceof VectorDrawable) && !(drawable instanceof VectorWrapper)) {
            z = false;
        }
        // Vector drawables are rasterized before they are handed on.
        if (z) {
            FetchOptions fetchOptions = this.requestOptions;
            Bitmap bitmap = DrawableBitmapConverter.toBitmap(drawable, fetchOptions.width, fetchOptions.height, fetchOptions.scale, fetchOptions.config);
            drawable = new BitmapDrawable(fetchOptions.context.getResources(), bitmap);
        }
        // The second argument records whether rasterization happened. The data source is always
        // reported as memory.
        return new TintedDrawableItem(drawable, z, DataSource.MEMORY);
    }

    public static final class Factory implements Fetcher.Factory<Drawable> {
        @Override // unnamed.Fetcher.Factory
        public final Fetcher create(Object obj, FetchOptions fetchOptions) {
            // The data object must be a Drawable, or the cast throws ClassCastException.
            return new DrawableFetcher((Drawable) obj, fetchOptions);
        }
    }
}
