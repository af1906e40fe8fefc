package unnamed;

public final class DefaultPluginProvider implements ExtractorProvider {
    /**
     * Resolves a color resource inside its own group; startGroup and endGroup must stay paired.
     */
    public static long colorInGroup(UiComposer composer, int key, int colorId, UiComposer resourceComposer) {
        composer.startGroup(key);
        long color = ColorResources.colorResource(colorId, resourceComposer);
        composer.endGroup();
        return color;
    }

    @Override
    public ChunkReader2[] createDefaultExtractors() {
        return new ChunkReader2[]{new DefaultChunkReader()};
    }
}
