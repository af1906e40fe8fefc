/*
 * Applies a bitmap transformation to a drawable by converting the drawable to a pooled bitmap,
 * transforming that bitmap and wrapping the result back as a drawable. Equality, hash code and
 * disk cache key all come from the wrapped bitmap transformation, so two wrappers of equal
 * transformations count as the same.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class GlideDrawableTransform implements ResourceTransformation<Drawable> {
    public final ResourceTransformation<Bitmap> bitmapTransform;

    public GlideDrawableTransform(ResourceTransformation bitmapTransform) {
        this.bitmapTransform = bitmapTransform;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.bitmapTransform.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final PooledResource<Drawable> transform(Context context, PooledResource<Drawable> resource, int width, int height) {
        BitmapRecyclePool bitmapPool = com.bumptech.glide.a.a(context).a;
        Drawable drawable = resource.get();
        BitmapResourceHolder bitmapResource = DrawableBitmapConverter.convert(bitmapPool, drawable, width, height);
        if (bitmapResource != null) {
            PooledResource<Bitmap> transformed = this.bitmapTransform.transform(context, bitmapResource, width, height);
            // If the transform returned a new resource, that resource is wrapped as a drawable. If
            // it returned its input unchanged, the temporary bitmap resource is recycled and the
            // incoming drawable resource is returned as is.
            if (!transformed.equals(bitmapResource)) {
                return (PooledResource<Drawable>) (PooledResource) new DrawableResourceWrapper(context.getResources(), transformed);
            }
            transformed.recycle();
            return resource;
        }
        // Reached when the drawable cannot be converted to a bitmap.
        Failures.fail("Unable to convert ", drawable, " to a Bitmap");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GlideDrawableTransform) {
            return this.bitmapTransform.equals(((GlideDrawableTransform) obj).bitmapTransform);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransform.hashCode();
    }
}
