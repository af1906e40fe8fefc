/*
 * Adapts a bitmap transformation to GIF drawables. transform wraps the drawable's first frame as a
 * bitmap resource, runs the wrapped transformation on it, and stores both the transformation and
 * its output on the frame loader. The disk cache key, equality and hash all come from the wrapped
 * transformation alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * A {@link Transformation} that applies a wrapped bitmap {@link Transformation} to the first frame
 * of a {@link GifDrawable} and sets the result as the drawable's frame transformation.
 */
public final class BitmapTransformWrapper implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public BitmapTransformWrapper(Transformation<Bitmap> wrapped) {
        Objects.checkNotNull(wrapped, "Argument must not be null");
        this.wrapped = wrapped;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> original, int outWidth, int outHeight) {
        GifDrawable gifDrawable = original.get();
        // The first frame is wrapped with this pool so it can be passed as a Resource to the
        // wrapped transformation.
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).a;
        Bitmap frame = gifDrawable.state.frameLoader.firstFrame;
        FrameBitmapResource bitmapResource = new FrameBitmapResource(bitmapPool, frame);

        Transformation<Bitmap> transformation = this.wrapped;
        Resource<Bitmap> transformed = transformation.transform(context, bitmapResource, outWidth, outHeight);
        // The wrapper is recycled only when the transformation returned a different resource. When
        // it returned the same object, that object is read on the next step, so it is left alone.
        if (bitmapResource != transformed) {
            bitmapResource.recycle();
        }

        Bitmap transformedBitmap = transformed.get();
        // The drawable is updated in place and the original resource is returned, so callers keep
        // the same drawable object.
        gifDrawable.state.frameLoader.setFrameTransformation(transformation, transformedBitmap);
        return original;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapTransformWrapper) {
            BitmapTransformWrapper other = (BitmapTransformWrapper)o;
            // Equality and hashCode both depend only on wrapped, so two wrappers of equal
            // transformations compare and hash alike.
            return this.wrapped.equals(other.wrapped);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
