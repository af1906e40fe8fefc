/*
 * Adds tilde handling to both stages: a delimiter processor for the parser and a node renderer
 * factory for the renderer.
 */
package unnamed;

public final class FeatureRegistrar implements DocumentParser.ParserExtension, MarkupRenderer.Extension, ExtensionMarker {
    @Override
    public final void extendRenderer(MarkupRenderer.Builder builder) {
        builder.nodeRendererFactories.add(new TildeNodeRendererFactory());
    }

    @Override
    public final void extendParser(DocumentParser.ParserOptions parserOptions) {
        parserOptions.renderers.add(new TildeDelimiterProcessor());
    }
}
