package unnamed;

import androidx.compose.runtime.Composer;

public final class DefaultPluginProvider implements ExtractorProvider {
    /**
     * Resolves a color resource inside its own group; startGroup and endGroup must stay paired.
     */
    public static long colorInGroup(Composer composer, int key, int colorId, Composer resourceComposer) {
        composer.startReplaceGroup(key);
        long color = ColorResources.colorResource(colorId, resourceComposer);
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public ChunkReader2[] createDefaultExtractors() {
        return new ChunkReader2[]{new DefaultChunkReader()};
    }
}
