/*
 * Markdown plugin whose configure swaps any registered span factory for LinkNode with a
 * CiteLinkSpanMapper wrapping the previous factory and this plugin; dpToPx turns dp into pixels.
 */
package unnamed;

import android.content.Context;

public final class PixelDensityPlugin extends MarkdownPluginBase {
    public final LinkStyleConfig config;
    public final Context context;

    public PixelDensityPlugin(
            final Context context,
            final LinkStyleConfig config
    ) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final void configure(SpanFactoryRegistry.Builder builder) {
        final var defaultSpanMapper = (SpanProvider) builder.factories.get(LinkNode.class);
        // If no LinkNode factory is registered, nothing is added.
        if (defaultSpanMapper != null) {
            builder.setFactory(LinkNode.class, new CiteLinkSpanMapper(defaultSpanMapper, this));
        }
    }

    public static final float dpToPx(PixelDensityPlugin plugin, float dp, Context context) {
        final var resources = context.getResources();
        final var metrics = resources.getDisplayMetrics();
        // For example, 4 dp at density 2.75 gives 11 px.
        return dp * metrics.density;
    }
}
