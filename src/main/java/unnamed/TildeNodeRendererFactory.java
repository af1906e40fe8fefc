/*
 * Factory that gives each renderer context its own new TildeNodeRenderer.
 */
package unnamed;

public final class TildeNodeRendererFactory implements NodeRendererFactory {
    @Override
    public final NodeRenderer create(MarkupRenderer.Context context) {
        return new TildeNodeRenderer(context);
    }
}
