/*
 * Asset fetcher that opens a named asset from an AssetManager as a raw InputStream and closes that
 * stream when the base class releases the data.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetInputStreamLoader extends AssetFetcherBase {
    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object openData(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }

    /**
     * data must be the stream returned by openData; any other type fails the cast.
     */
    @Override
    public final void closeData(Object data) throws IOException {
        ((InputStream) data).close();
    }

    public AssetInputStreamLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }
}
