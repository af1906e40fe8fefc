package unnamed;

/**
 * Base for visitors that turn a parsed XML node into a span object: subclasses supply resolveSpan,
 * and handle attaches any non-null result over the node's start-to-end range of the builder.
 */
public abstract class AnnotationSpan extends NodeVisitor {
    public abstract Object resolveSpan(RenderConfig sink, RenderProps context, ParsedXmlNode parsedNode);

    @Override
    public final void handle(TagVisitor visitor, TagRenderer renderer, ParsedXmlNode node) {
        if (node.isSelfClosing()) {
            NodeVisitor.visitChildren(visitor, renderer, node.asTag());
        }
        Object substitutionValue = resolveSpan(visitor.config, visitor.props, node);
        // A null result leaves that range without a span.
        if (substitutionValue != null) {
            SpanWriter.setSpans(visitor.builder, substitutionValue, node.start(), node.end());
        }
    }
}
