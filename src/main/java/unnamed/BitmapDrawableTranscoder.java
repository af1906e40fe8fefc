/*
 * Wraps a decoded Bitmap resource as a BitmapDrawable resource tied to the held Android resources,
 * so callers that need a drawable can take it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableTranscoder implements Transcoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = resources;
    }

    @Override // unnamed.Transcoder
    public final Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        // A null input resource gives null rather than a wrapper around nothing.
        if (resource == null) {
            return null;
        }
        return new ResourceBitmapDrawable(this.resources, resource);
    }
}
