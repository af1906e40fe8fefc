/*
 * Collects plugins and, in build, assembles a markdown renderer from them. build registers each
 * plugin and creates parser options, a theme builder sized by display density, a renderer config
 * builder, a span factory builder and a node visitor builder. It then lets every plugin, in the
 * registry's order, work on each of these. Finally it builds the theme and a read-only visitor
 * map, fills unset config slots with defaults, and returns a renderer that holds the parser, the
 * config, the plugin list and the SPANNABLE buffer type.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public final class MarkwonBuilder {
    public final Context context;

    /**
     * Always true; passed to the renderer as its last argument.
     */
    public final boolean enabled = true;

    /**
     * The capacity of 3 only sizes the initial array; the list grows as plugins are added.
     */
    public final ArrayList plugins = new ArrayList<>(3);

    public MarkwonBuilder(Context context) {
        this.context = context;
    }

    public final TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;

    /**
     * Appends plugins in call order and returns this for chaining. Adding the same plugin twice
     * keeps both entries.
     */
    public final MarkwonBuilder usePlugin(BasePlugin plugin) {

        plugins.add(plugin);
        return this;
    }

    public final MarkdownRenderer build() {

        // An empty builder yields null rather than a renderer, so callers must handle a null
        // result.
        if (plugins.isEmpty()) {
            CoroutineErrors.log("No plugins were added to this builder. Use #usePlugin method to add them");
            return null;
        }

        // The registry is seeded with the list and then each plugin is registered. The registry's
        // own plugins list, not the builder's, sets the order used below.
        final PluginRegistry mutablePluginRegistry = new PluginRegistry(plugins);
        for (udl plugin : (ArrayList<udl>) plugins) {
            mutablePluginRegistry.register(plugin);
        }


        final DocumentParser.ParserOptions parserOptions = new DocumentParser.ParserOptions();

        // right here we are creating default theme
        final Resources resources = context.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final float density = displayMetrics.density;
        final wdl.a themeBuilder = new wdl.a();
        themeBuilder.b = true;
        themeBuilder.p = -1;
        themeBuilder.u = -1;
        // Converts dp to pixels with rounding: at density 2.75, 8 dp gives (int)(22 + 0.5) = 22
        // and 24 dp gives (int)(66 + 0.5) = 66.
        themeBuilder.k = (int) (8 * density + 0.5F);
        themeBuilder.c = (int) (24 * density + 0.5F);
        themeBuilder.d = (int) (4 * density + 0.5F);
        themeBuilder.f = (int) (1 * density + 0.5F);
        themeBuilder.p = (int) (1 * density + 0.5F);
        themeBuilder.u = (int) (4 * density + 0.5F);


        final RendererConfig.Builder rendererConfigBuilder = new RendererConfig.Builder();
        final SpanFactories.Builder spanFactoryBuilder = new SpanFactories.Builder();
        final NodeVisitors.Builder nodeRendererBuilder = new NodeVisitors.Builder();

        final ArrayList orderedPlugins = mutablePluginRegistry.plugins;

        // Each plugin gets the five builders in the same fixed order. A later plugin runs only
        // after every earlier plugin has already worked on the shared builders.
        for (udl plugin : (ArrayList<udl>) orderedPlugins) {
            plugin.g(parserOptions);
            plugin.e(themeBuilder);
            plugin.a(rendererConfigBuilder);
            plugin.d(spanFactoryBuilder);
            plugin.h(nodeRendererBuilder);
        }

        final wdl theme = new wdl(themeBuilder);
        // The visitor map is exposed through a read-only view.
        final NodeVisitors nodeRenderers = new NodeVisitors(Collections.unmodifiableMap(nodeRendererBuilder.visitors));
        final RendererConfig.Builder rendererConfigBuilder2 = rendererConfigBuilder;
        rendererConfigBuilder2.theme = theme;
        rendererConfigBuilder2.nodeRenderers = nodeRenderers;
        // Defaults fill only the slots that no plugin set, so anything a plugin set is kept.
        if (rendererConfigBuilder2.sourceFactory == null) {
            rendererConfigBuilder2.sourceFactory = new DefaultSourceFactory();
        }
        if (rendererConfigBuilder2.formatter == null) {
            rendererConfigBuilder2.formatter = new DefaultFormatter();
        }
        if (rendererConfigBuilder2.assetLoader == null) {
            rendererConfigBuilder2.assetLoader = new DefaultAssetLoader();
        }
        if (rendererConfigBuilder2.linkResolverRegistry == null) {
            rendererConfigBuilder2.linkResolverRegistry = new LinkResolverRegistry.Builder();
        }
        if (rendererConfigBuilder2.imageSizeResolver == null) {
            rendererConfigBuilder2.imageSizeResolver = new DefaultImageSizeResolver();
        }
        // The plugin list is handed to the renderer as a read-only view of the registry's list.
        return new MarkdownRenderer(
                bufferType,
                new DocumentParser(parserOptions),
                new ProviderBinding(spanFactoryBuilder, new RendererConfig(rendererConfigBuilder2)),
                Collections.unmodifiableList(orderedPlugins),
                enabled);
    }
}
