/*
 * Supplies a one-element default extractor set and a helper that resolves a color resource inside
 * a Compose replace group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class DefaultPluginProvider implements ExtractorProvider {
    public static long colorInGroup(Composer composer, int key, int colorId, Composer resourceComposer) {
        // startReplaceGroup and endReplaceGroup must pair, so the color lookup sits between them
        // under the given key.
        composer.startReplaceGroup(key);
        long color = ColorResources_androidKt.colorResource(colorId, resourceComposer, 0);
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public ChunkReader2[] createDefaultExtractors() {
        return new ChunkReader2[]{new DefaultChunkReader()};
    }
}
