/*
 * Tells ImageDecoder to keep a partially decoded image instead of failing.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class AllowPartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return true;
    }
}
