/*
 * ImageDecoder header callback that null-checks its three arguments and then requires the decoded
 * bitmap to be mutable.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class MutableImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        imageDecoder.getClass();
        imageInfo.getClass();
        source.getClass();
        imageDecoder.setMutableRequired(true);
    }
}
