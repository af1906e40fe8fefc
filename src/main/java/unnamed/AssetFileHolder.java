/*
 * Pairs a FileSource with an AssetFileDescriptor as a SourceInput entry, and both are set once in
 * the constructor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class AssetFileHolder extends SourceInput.Entry {
    public final FileSource offset;
    public final AssetFileDescriptor assetFileDescriptor;

    public AssetFileHolder(FileSource fileSource, AssetFileDescriptor assetFileDescriptor) {
        offset = fileSource;
        this.assetFileDescriptor = assetFileDescriptor;
    }
}
